/*
 * Holds static app settings; disableLog turns off the MQUtility logger but leaves logEnabled
 * unchanged.
 */
package com.valsanor.spedu.api;

import m.query.main.MQUtility;

public class AppConfig {

    public static String appName = "YP";

    public static boolean logEnabled = true;

    public static void disableLog() {
        MQUtility.instance().log().enable(false);
    }
}
