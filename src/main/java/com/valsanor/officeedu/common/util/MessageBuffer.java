/*
 * Process-wide list of strings that any code can append to or read. CutImageListener adds file
 * paths here, duplicates included.
 */
package com.valsanor.officeedu.common.util;

import java.util.ArrayList;
import java.util.List;

public class MessageBuffer {
    public static List<String> messages = new ArrayList<>();

    public static void addMessage(String message) {
        MessageBuffer.messages.add(message);
    }
}
