/*
 * History button handler on the main screen. It logs a click event with code "11" through the
 * settings API, then opens the play history screen from the main activity.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

import com.valsanor.officeedu.api.ServiceFactory;

class HistoryClickListener implements MQElement.MQOnClickListener {
    final MainActivity mainActivity;

    HistoryClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(MQElement element) {
        ServiceFactory
                .createFactory(mainActivity.$)
                .settingsApi()
                .logEvent("11", "点击首页观看历史");
        PlayHistoryActivity.start(mainActivity.$.getActivity(BaseActivity2.class));
    }
}
