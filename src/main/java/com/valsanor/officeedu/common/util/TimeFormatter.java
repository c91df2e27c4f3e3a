/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour. Each part is
 * zero-padded to at least two digits.
 */
package com.valsanor.officeedu.common.util;

public class TimeFormatter {
    public static String formatDuration(int duration) {

        // Integer division drops leftover milliseconds. For example, 3,725,000 gives 3725 seconds,
        // which is 1 h, 2 min and 5 s, printed as "01:02:05". Any negative input prints "00:00".
        int seconds = duration / 1000;

        int second = seconds % 60;
        int minutes = seconds / 60;
        int minute = minutes % 60;
        int hour = minutes / 60;

        String result = "";

        if (hour > 9) {
            result += hour + ":";
        } else if (hour > 0) {
            result += "0" + hour + ":";
        }

        if (minute > 9) {
            result += minute + ":";
        } else if (minute > 0) {
            result += "0" + minute + ":";
        } else {
            result += "00:";
        }

        if (second > 9) {
            result += second;
        } else if (second > 0) {
            result += "0" + second;
        } else {
            result += "00";
        }

        return result;
    }
}
