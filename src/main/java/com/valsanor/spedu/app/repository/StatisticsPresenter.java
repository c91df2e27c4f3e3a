/*
 * Sends usage events to the Baidu mobile statistics service. The three track methods forward to
 * StatService only while AppConfig.logEnabled is set. trackHomeVisit sends home-visit events at
 * most once per calendar day by saving the date in the AuthStore token slot. trackAppLaunch
 * switches the service on, sets the channel and logs a launch event.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.api.AppConfig;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.AuthStore;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.service.api.SlideApi;

import m.query.main.MQManager;

public class StatisticsPresenter extends ApiClient implements SlideApi {

    public StatisticsPresenter(MQManager manager) {
        super(manager);
    }

    @Override
    public void trackEvent(String eventId, String eventName) {
        if (AppConfig.logEnabled)
            com.baidu.mobstat.StatService.onEventEnd(manager.getContext(), eventId, eventName);
    }

    @Override
    public void trackEventEnd(String eventId, String eventName) {
        if (AppConfig.logEnabled)
            com.baidu.mobstat.StatService.onEventStart(manager.getContext(), eventId, eventName);
    }

    @Override
    public void trackEventStart(String eventId, String eventName) {
        if (AppConfig.logEnabled)
            com.baidu.mobstat.StatService.onEvent(manager.getContext(), eventId, eventName);
    }

    @Override
    public void trackHomeVisit() {
        AuthStore userAuth = ApiServiceFactory.create(manager).newWalletApi();
        String token = userAuth.getToken();
        // Today's date, formatted as yyyy-MM-dd, is the marker compared with the stored value.
        String value = manager.util().date().toString(manager.util().date().now(), "yyyy-MM-dd");
        if (manager.util().str().isNotBlank(token)) {
            // A stored value equal to today's date means this visit was already counted, so
            // nothing is sent or stored.
            if (token.equals(value)) {
                return;
            }
            // Any non-blank earlier value counts as a returning user and sends events 2 and 4; a
            // blank value takes the new-user branch.
            trackEventStart("2", "进入首页");
            trackEventStart("4", "老用户进入首页");
        } else {
            // 新用户
            trackEventStart("2", "进入首页");
            trackEventStart("3", "新用户进入首页");
        }
        // Saving today's date makes later calls on the same day return early.
        userAuth.setToken(value);
    }

    @Override
    public void trackAppLaunch() {
        ConfigStore config = ApiServiceFactory.create(manager).newArticleApi();
        String version = config.getVersion();
        // setOn and start run whether or not logEnabled is set; only the channel call depends on
        // it and on a non-null version.
        com.baidu.mobstat.StatService.setOn(manager.getContext(), 1);
        if (AppConfig.logEnabled && version != null)
            com.baidu.mobstat.StatService.setAppChannel(manager.getContext(), version, true);
        com.baidu.mobstat.StatService.start(manager.getContext());
        // The launch event is sent every time, with no logEnabled check, unlike the track methods.
        com.baidu.mobstat.StatService.onEvent(manager.getContext(), "1", "用户启动APP");
    }
}
