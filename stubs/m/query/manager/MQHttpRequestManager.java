// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP behind MQManager.get/post/put: runs on a background thread, answers on the main thread. */
public class MQHttpRequestManager {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mq-http");
        t.setDaemon(true);
        return t;
    });

    public enum MQHttpRequestMethod {GET, POST, PUT}

    public interface MQHttpRequestListener {
        void onSuccess(MQHttpResult result);

        void onFailure(MQHttpResult result);
    }

    public static class MQHttpResult {
        private final String result;

        MQHttpResult(String result) {
            this.result = result;
        }

        /** The response body. */
        public String getResult() {
            return result;
        }
    }

    /** Sends the request; query is appended to the url, form (if not null) is sent url-encoded. */
    public static void request(MQHttpRequestMethod method, String url, Map<?, ?> query, Map<?, ?> form,
                               MQHttpRequestListener listener) {
        POOL.execute(() -> {
            String body = null;
            boolean ok = false;
            try {
                String q = encode(query);
                HttpURLConnection c = (HttpURLConnection) new URL(q.isEmpty() ? url
                        : url + (url.contains("?") ? "&" : "?") + q).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                c.setRequestMethod(method.name());
                if (method != MQHttpRequestMethod.GET) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(encode(form).getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = c.getResponseCode();
                ok = code >= 200 && code < 300;
                InputStream in = ok ? c.getInputStream() : c.getErrorStream();
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; )
                        bytes.write(buf, 0, n);
                    in.close();
                    body = bytes.toString("UTF-8");
                }
                c.disconnect();
            } catch (Exception e) {
                ok = false;
            }
            MQHttpResult result = new MQHttpResult(body);
            boolean success = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success)
                    listener.onSuccess(result);
                else
                    listener.onFailure(result);
            });
        });
    }

    private static String encode(Map<?, ?> map) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (map != null)
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
            }
        return sb.toString();
    }
}
