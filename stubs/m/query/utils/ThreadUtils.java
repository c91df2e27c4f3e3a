// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.utils;

public class ThreadUtils {

    /** Called on the main thread once the delay of util().thread().delayed(..) has passed. */
    public interface MQThreadDelayedListener {
        void onFinish();
    }
}
