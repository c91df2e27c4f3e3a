// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.manager;

import m.query.main.MQManager;

/** Base of the objects the app hands to WebViews as JavaScript interfaces. */
public class MQJavaScriptManager {

    public MQManager $;

    public MQJavaScriptManager(MQManager manager) {
        this.$ = manager;
    }
}
