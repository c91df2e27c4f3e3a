/*
 * Holds logging settings. logTag is also the name passed with the JavaScript bridge in
 * WebBrowserActivity2. disableLog turns logging off through the shared MQUtility instance.
 */
package com.valsanor.officeedu.common.config;

import m.query.main.MQUtility;

public class AppConfig {

    public static String logTag = "YP";
    public static boolean loggingEnabled = true;

    public static void disableLog(){
        MQUtility.instance().log().enable(false);
    }
}
