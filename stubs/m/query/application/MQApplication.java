// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.application;

import android.app.Application;

import m.query.main.MQManager;

/** Application base: provides the process-wide manager MQApplication.$. */
public class MQApplication extends Application {

    public static MQManager $;

    @Override
    public void onCreate() {
        super.onCreate();
        $ = new MQManager(this);
    }
}
