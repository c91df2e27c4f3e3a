/*
 * Turns a millisecond count into a clock string of minutes and seconds, with hours prepended only
 * when nonzero.
 */
package com.valsanor.cadedu.a.util;

public class DurationFormatter {

    /**
     * Truncates to whole seconds, then splits the value into h, m and s. For example, 3725000 ms
     * gives 3725 s, so s=5, m=2, h=1, giving "01:02:05"; 59999 ms gives "00:59". Hours above 99
     * print all their digits.
     */
    public static String formatDuration(int dur) {

        String ret = "";
        dur = dur / 1000;
        int s = dur % 60;
        dur = dur / 60;
        int m = dur % 60;
        int h = dur / 60;

        if (h > 9) {
            ret += h + ":";
        } else if (h > 0) {
            ret += "0" + h + ":";
        }

        if (m > 9) {
            ret += m + ":";
        } else if (m > 0) {
            ret += "0" + m + ":";
        } else {
            ret += "00:";
        }

        if (s > 9) {
            ret += s;
        } else if (s > 0) {
            ret += "0" + s;
        } else {
            ret += "00";
        }

        return ret;

    }

}
