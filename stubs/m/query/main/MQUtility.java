// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.main;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import m.query.utils.ThreadUtils;

/** Helper hub reached through MQManager.util() or MQUtility.instance(). */
public class MQUtility {

    private static final MQUtility INSTANCE = new MQUtility();
    static boolean logEnabled = true;

    public static MQUtility instance() {
        return INSTANCE;
    }

    public MQXStr str() {
        return new MQXStr();
    }

    public MQXColor color() {
        return new MQXColor();
    }

    public MQXLog log() {
        return new MQXLog();
    }

    public MQXDate date() {
        return new MQXDate();
    }

    public MQXUrl url() {
        return new MQXUrl();
    }

    public MQXCache cache() {
        return new MQXCache();
    }

    public MQXJson json() {
        return new MQXJson();
    }

    public MQXThread thread() {
        return new MQXThread();
    }

    public MQXFile file() {
        return new MQXFile();
    }

    public static class MQXStr {
        /** Replaces {0}, {1}, ... with the arguments; other braces (e.g. {TOKEN}) stay as they are. */
        public String format(String pattern, Object... args) {
            String s = pattern;
            for (int i = 0; i < args.length; i++)
                s = s.replace("{" + i + "}", String.valueOf(args[i]));
            return s;
        }

        /** At most n characters; null stays null. */
        public String cut(String s, int n) {
            return s == null || s.length() <= n ? s : s.substring(0, n);
        }

        public boolean isBlank(String s) {
            return s == null || s.trim().isEmpty();
        }

        public boolean isNotBlank(String s) {
            return !isBlank(s);
        }
    }

    public static class MQXColor {
        /** "#rgb", "#rrggbb" or "#aarrggbb" to a colour int. */
        public int parse(String color) {
            String hex = color.startsWith("#") ? color.substring(1) : color;
            if (hex.length() == 3)
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            long value = Long.parseLong(hex, 16);
            return (int) (hex.length() == 6 ? value | 0xff000000L : value);
        }
    }

    public static class MQXLog {
        public void enable(boolean enable) {
            logEnabled = enable;
        }

        public void debug(Class<?> tag, String message) {
            if (logEnabled)
                Log.d(tag.getSimpleName(), message);
        }

        public void info(Class<?> tag, String message) {
            if (logEnabled)
                Log.i(tag.getSimpleName(), message);
        }
    }

    public static class MQXDate {
        public Calendar now() {
            return Calendar.getInstance();
        }

        /** Milliseconds since the epoch. */
        public long time() {
            return System.currentTimeMillis();
        }

        public String toString(Calendar calendar, String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        }
    }

    public static class MQXUrl {
        /** The decoded query parameters of the url (empty when it has none). */
        public Map<String, String> params(String url) {
            Map<String, String> map = new HashMap<>();
            int q = url == null ? -1 : url.indexOf('?');
            if (q < 0)
                return map;
            String query = url.substring(q + 1);
            int hash = query.indexOf('#');
            for (String pair : (hash < 0 ? query : query.substring(0, hash)).split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                try {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    map.put(pair, "");
                }
            }
            return map;
        }

        /** True for an http(s) url. */
        public boolean vaild(String url) {
            return url != null && (url.startsWith("http://") || url.startsWith("https://"));
        }
    }

    public static class MQXCache {
        public void clearAllCache(Context context) {
            delete(context.getCacheDir());
            delete(context.getExternalCacheDir());
        }

        /** Size of the internal and external cache dirs, e.g. "1.2MB". */
        public String getTotalCacheSize(Context context) {
            double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
            String[] units = {"B", "KB", "MB", "GB"};
            int u = 0;
            while (size >= 1024 && u < units.length - 1) {
                size /= 1024;
                u++;
            }
            return u == 0 ? (long) size + "B" : String.format(Locale.US, "%.1f%s", size, units[u]);
        }

        private static long size(File f) {
            if (f == null || !f.exists())
                return 0;
            long total = f.isFile() ? f.length() : 0;
            File[] children = f.listFiles();
            if (children != null)
                for (File c : children)
                    total += size(c);
            return total;
        }

        private static void delete(File dir) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null)
                for (File c : children) {
                    delete(c);
                    c.delete();
                }
        }
    }

    public static class MQXJson {
        /** The JSON object, or null when the text is not one. */
        public JSONObject parse(String json) {
            try {
                return new JSONObject(json);
            } catch (JSONException | NullPointerException e) {
                return null;
            }
        }
    }

    public static class MQXThread {
        /** Calls listener.onFinish() on the main thread after ms milliseconds. */
        public void delayed(long ms, ThreadUtils.MQThreadDelayedListener listener) {
            new Handler(Looper.getMainLooper()).postDelayed(listener::onFinish, ms);
        }
    }

    public static class MQXFile {
        /** File-system path of a file:// or content:// uri (content without a path is copied to the cache dir). */
        public String path(Context context, Uri uri) {
            if ("file".equals(uri.getScheme()))
                return uri.getPath();
            try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null)
                    return c.getString(0);
            } catch (RuntimeException ignored) {
                // no DATA column: fall back to a copy
            }
            File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    os.write(buf, 0, n);
            } catch (Exception e) {
                return null;
            }
            return out.getAbsolutePath();
        }
    }
}
