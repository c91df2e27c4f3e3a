package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.api.AccountSession;
import com.valsanor.officeedu.net.api.SettingsApi;
import com.valsanor.officeedu.common.config.AppConfig;

import m.query.main.MQManager;

/**
 * Each event call does nothing unless AppConfig.loggingEnabled is true.
 */
public class StatisticsRepository extends ApiClient implements SettingsApi {
    public StatisticsRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void endEvent(String id, String label) {
        if (AppConfig.loggingEnabled) {
            com.baidu.mobstat.StatService.onEventEnd(manager.getContext(), id, label);
        }
    }

    @Override
    public void startEvent(String id, String label) {
        if (AppConfig.loggingEnabled) {
            com.baidu.mobstat.StatService.onEventStart(manager.getContext(), id, label);
        }
    }

    @Override
    public void logEvent(String id, String label) {
        if (AppConfig.loggingEnabled) {
            com.baidu.mobstat.StatService.onEvent(manager.getContext(), id, label);
        }
    }

    /** Logs the app launch, unconditionally (as spedu's launch screen does). */
    @Override
    public void logAppStart() {
        com.baidu.mobstat.StatService.onEvent(manager.getContext(), "1", "用户启动APP");
    }

    /**
     * Logs at most one entry event per calendar day. The session's last open date holds the last
     * visit as a yyyy-MM-dd string.
     */
    @Override
    public void logHomeEntry() {
        AccountSession session=ServiceFactory.createFactory(manager).accountSession();
        String lastTime=session.getLastOpenDate();
        String time=manager.util().date().toString(manager.util().date().now(),"yyyy-MM-dd");
        // A blank value logs ids 2 and 3, and a different date logs ids 2 and 4.
        if (manager.util().str().isNotBlank(lastTime)){
            if (!lastTime.equals(time)) {
                logEvent("2", "进入首页");
                logEvent("4", "老用户进入首页");
            }else{
                // On the same day it returns before storing, so nothing is logged or written.
                return;
            }
        }else{
            logEvent("2", "进入首页");
            logEvent("3", "新用户进入首页");
        }
        // The date is stored only after logging, so later calls on the same day take the early
        // return.
        session.setLastOpenDate(time);
    }
}
