/*
 * Shows the locally stored play records in a vertical list, or an empty message when there are
 * none. onInit reads the records with PlayRecord.get and fills a PlayHistoryAdapter. It then
 * attaches HistoryItemClickListener, which opens the lesson player for a tapped record. Enter and
 * leave analytics events use the same code and label in onInit and onDestroy.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.realm.PlayRecord;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.PlayHistoryAdapter;

import java.util.List;

import m.query.annotation.MQBindElement;

public class PlayHistoryActivity extends AppRatingActivity
{

    @MQBindElement(R.id.rv_my_lesson_play_history)
    GoldInfoElement historyList;

    @MQBindElement(R.id.tv_nodata)
    GoldInfoElement emptyView;

    PlayHistoryAdapter adapter;

    public static void start(BaseActivity2 activity) {
        activity.startActivityAnimate(PlayHistoryActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //发送离开事件
        ServiceFactory.createFactory($).settingsApi().endEvent("800", "进入观看历史页面");
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_play_history;
    }

    @Override
    protected void onInit() {

        //发送进入页面事件
        ServiceFactory.createFactory($).settingsApi().startEvent("800", "进入观看历史页面");

        showNavBar("观看历史", true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        historyList.toRecycleView().setLayoutManager(manager);

        // Created before the empty check, but attached to the RecyclerView only when records
        // exist.
        adapter = new PlayHistoryAdapter($);

        List<PlayRecord> recordList = PlayRecord.get();
        // With no records the method returns early, so the list never gets an adapter or click
        // listener.
        if(recordList == null || recordList.size() == 0) {
            emptyView.visible(View.VISIBLE);
            historyList.visible(View.GONE);
            return;
        }

        historyList.visible(View.VISIBLE);
        emptyView.visible(View.GONE);
        adapter.setDataSource(recordList);
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));

        // Set last, after the data source and listener are in place on the adapter.
        historyList.toView(RecyclerView.class).setAdapter(adapter);
    }
}
