/*
 * App-wide switches: the JavaScript bridge name, a debug flag, and a call that silences MQ library
 * logging.
 */
package com.valsanor.cadedu.a.config;

import m.query.main.MQUtility;

/**
 * 应用的基础配置
 */
public class AppSettings {

    // 注册网页 JS 接口时使用的名称
    public static String appTag = "YP";

    static public boolean debugEnabled = true;

    static public void disableLog() {
        MQUtility utility = MQUtility.instance();
        utility.log().enable(false);
    }
}
