/*
 * Turns a millisecond count into a clock-style string.
 */
package com.valsanor.spedu.common.util;

public class DurationFormat {

    // Formats a time in milliseconds as [hh:]mm:ss.
    public static String formatDuration(int time) {
        // Example: 3725000 gives 1 h, 2 min, 5 s, so "01:02:05"; 59000 gives "00:59", since hours
        // are left out when zero but minutes always appear.
        String par = "";
        int sec = time / 1000 % 60;
        int min = time / 1000 / 60 % 60;
        int hrs = time / 1000 / 60 / 60;

        if(hrs > 9) {
            par += hrs + ":";
        } else if(hrs > 0) {
            par += "0" + hrs + ":";
        }

        if(min > 9) {
            par += min + ":";
        } else if(min > 0) {
            par += "0" + min + ":";
        } else {
            par += "00:";
        }

        if(sec > 9) {
            par += sec;
        } else if(sec > 0) {
            par += "0" + sec;
        } else {
            par += "00";
        }
        return par;
    }
}
