/*
 * Handles taps on a play-history row by logging an analytics event and opening
 * LessonPlayerActivity2 for the tapped record's id. The row index is not used.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.model.realm.PlayRecord;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.optimize.MQRecyclerViewAdapter;

class HistoryItemClickListener implements MQRecyclerViewAdapter.OnItemClickListener<PlayRecord>
{

    final PlayHistoryActivity activity;

    HistoryItemClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, PlayRecord playRecord) {

        //发送点击事件
        ServiceFactory.createFactory(activity.$).settingsApi().logEvent("801", "点击观看历史内容");

        LessonPlayerActivity2.launch(activity, playRecord.getId());
    }
}
