/*
 * Appends messages to one process-wide static list; nothing here reads, clears or limits it.
 */
package com.valsanor.spedu.common.util;

import java.util.ArrayList;
import java.util.List;

public class StringCollector {

    public static List<String> messages = new ArrayList<>();

    public static void addMessage(String message) {
        messages.add(message);
    }
}
