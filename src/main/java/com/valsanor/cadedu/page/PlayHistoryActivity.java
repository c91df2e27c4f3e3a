/*
 * Shows the locally stored play history in a recycler view, or an empty-state view when there is
 * none. onInit reads the records from PlayRecord.get and switches which of the two views is
 * visible. Only for a non-empty list does it attach the adapter, with a HistoryItemClickListener
 * that opens the player. onPageStart and onPageEnd with code "800" bracket the screen.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.PlayHistoryAdapter;
import com.valsanor.cadedu.model.PlayRecord;
import com.valsanor.cadedu.net.ApiServiceFactory;

import java.util.List;

import m.query.annotation.MQBindElement;

public class PlayHistoryActivity extends ReviewBaseActivity {
    @MQBindElement(R.id.rv_my_lesson_play_history)   GoldElement                 historyList;
    @MQBindElement(R.id.tv_nodata)                      GoldElement  emptyView;

    PlayHistoryAdapter adapter;

    public static void open(BaseActivity2 activity) {
        activity.startActivityAnimate(PlayHistoryActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiServiceFactory.create($).newSettingsService().onPageEnd("800", "进入观看历史页面");
    }

    @Override
    protected void onInit() {
        ApiServiceFactory.create($).newSettingsService().onPageStart("800", "进入观看历史页面");
        showNavBar("观看历史", true);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        this.historyList.toRecycleView().setLayoutManager(manager);

        this.adapter = new PlayHistoryAdapter(this.$);

        final List<PlayRecord> list = PlayRecord.get();

        // A null or empty list returns before the adapter gets data or is attached, so the
        // recycler view stays without an adapter.
        if (list == null || list.size() == 0){
            this.emptyView.visible(0);
            this.historyList.visible(8);
            return;
        }

        this.emptyView.visible(8);
        this.historyList.visible(0);

        // Data and click listener are set before setAdapter, so the first layout already has the
        // records.
        this.adapter.setDataSource(list);
        this.adapter.setOnItemClickListener(new HistoryItemClickListener(this));

        this.historyList.toView(RecyclerView.class).setAdapter(this.adapter);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_play_history;
    }
}
