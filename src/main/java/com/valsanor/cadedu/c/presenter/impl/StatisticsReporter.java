/*
 * Sends analytics events to StatService, but only while AppSettings.debugEnabled is set. Each log
 * method maps to one StatService call: onEvent, onEventStart or onEventEnd. flush uses the storage
 * helper's saved open date to record the first home-page entry of each day, split into new and
 * returning users.
 */
package com.valsanor.cadedu.c.presenter.impl;

import com.baidu.mobstat.StatService;
import com.valsanor.cadedu.a.config.AppSettings;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.auth.api.AppStateService;
import com.valsanor.cadedu.callback.LogCallback;
import m.query.main.MQManager;

public class StatisticsReporter extends ApiClient implements LogCallback {
    public StatisticsReporter(MQManager manager) {
        super(manager);
    }

    @Override
    public void logError(String eventId, String label) {
        if (AppSettings.debugEnabled) {
            StatService.onEvent(this.manager.getContext(), eventId, label);
        }
    }

    @Override
    public void logWarning(String eventId, String label) {
        if (AppSettings.debugEnabled) {
            StatService.onEventStart(this.manager.getContext(), eventId, label);
        }
    }

    @Override
    public void logInfo(String eventId, String label) {
        if (AppSettings.debugEnabled) {
            StatService.onEventEnd(this.manager.getContext(), eventId, label);
        }
    }

    @Override
    public void flush() {
        AppStateService storageHelper = ApiServiceFactory.create(this.manager).newStorageHelper();
        String openDate = storageHelper.getOpenDate();
        // Today is formatted as yyyy-MM-dd, the same form that saveOpenDate stores below, so a
        // plain string comparison detects a second open on the same day.
        String dateStr = this.manager.util().date().toString(this.manager.util().date().now(), "yyyy-MM-dd");
        // Report the home page visit at most once per day.
        if (this.manager.util().str().isNotBlank(openDate)) {
            if (openDate.equals(dateStr)) {
                return;
            }
            // A stored date from an earlier day marks a returning user: event "2" is sent, then
            // event "4".
            logError("2", "进入首页");
            logError("4", "老用户进入首页");
        } else {
            // No stored date marks a first open: event "2" is sent, then event "3".
            logError("2", "进入首页");
            logError("3", "新用户进入首页");
        }
        // The date is saved even when debugEnabled is false and no event was sent, so later calls
        // on the same day return early.
        storageHelper.saveOpenDate(dateStr);
    }
}
