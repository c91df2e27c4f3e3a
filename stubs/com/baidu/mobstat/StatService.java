// Stand-in for Baidu Mobstat's StatService (com.baidu.mobstat, mtj-sdk).
// The real mtj-sdk 4.0.7.6 jar fails the JVM verifier (class version 51 without stack map
// frames), so it cannot run under Robolectric. This one keeps the events in memory.
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatService {

    /** Every event recorded so far: "event|id|label", "start|id|label", "end|id|label|millis". */
    public static final List<String> events = new ArrayList<>();
    private static final Map<String, Long> started = new HashMap<>();

    /** A single event. */
    public static synchronized void onEvent(Context context, String id, String label) {
        events.add("event|" + id + "|" + label);
    }

    /** Starts timing the event id + label. */
    public static synchronized void onEventStart(Context context, String id, String label) {
        started.put(id + "|" + label, SystemClock.elapsedRealtime());
        events.add("start|" + id + "|" + label);
    }

    /** Ends the timing started by onEventStart and records its duration. */
    public static synchronized void onEventEnd(Context context, String id, String label) {
        Long start = started.remove(id + "|" + label);
        if (start != null) {
            events.add("end|" + id + "|" + label + "|" + (SystemClock.elapsedRealtime() - start));
        }
    }
}
