/*
 * Play history row handler: it reports event "801" through the settings service, then starts
 * LessonPlayerActivity2 with the tapped record's id so that lesson opens from the history list.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.model.PlayRecord;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.optimize.MQRecyclerViewAdapter;

class HistoryItemClickListener implements MQRecyclerViewAdapter.OnItemClickListener<PlayRecord> {
    final PlayHistoryActivity activity;
    HistoryItemClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, PlayRecord record) {
        ApiServiceFactory.create(this.activity.$).newSettingsService().onEvent("801", "点击观看历史内容");
        LessonPlayerActivity2.start(this.activity, record.getId());
    }
}
