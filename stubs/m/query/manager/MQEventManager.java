// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Process-wide named events: one listener per name, fired from any screen. */
public class MQEventManager {

    private static final Map<String, MQEventListener> LISTENERS = new HashMap<>();

    public interface MQEventListener {
        void onEvent(MQEventOption option);
    }

    public static class MQEventOption {
    }

    /** Registers the listener, replacing the one held under that name. */
    public static synchronized void set(String name, MQEventListener listener) {
        LISTENERS.put(name, listener);
    }

    /** Calls the listener held now under that name; on the main thread later when async. */
    public static void fire(String name, boolean async) {
        MQEventListener listener;
        synchronized (MQEventManager.class) {
            listener = LISTENERS.get(name);
        }
        if (listener == null)
            return;
        if (async)
            new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new MQEventOption()));
        else
            listener.onEvent(new MQEventOption());
    }
}
