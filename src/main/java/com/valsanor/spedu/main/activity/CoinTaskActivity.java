/*
 * Shows two task lists. onInit logs a page-begin event, shows the nav bar, gets the resource and
 * task managers, and shows a loading indicator. It then requests the daily tasks and the new-user
 * tasks. Daily tasks fill a vertical list. New-user tasks fill a second list, and their container
 * shows only when that list is non-empty. Any failed request toasts its message and finishes the
 * screen. updateUserGold and updateNewUserTask are public, so other code can call them again to
 * refresh the gold view or the new-user list.
 */
package com.valsanor.spedu.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.manager.ResourceContract;
import com.valsanor.spedu.app.service.manager.TaskContract;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.main.adapter.CoinTaskAdapter;
import com.valsanor.spedu.main.view.GoldInfoView;

import java.util.List;

import m.query.annotation.MQBindElement;

public class CoinTaskActivity extends BaseMainActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_task;
    }

    public static void open(BaseActivity activity) {
        activity.startActivityAnimate(CoinTaskActivity.class);
    }

    @MQBindElement(R.id.rv_day_task)
    ProElement rvDayTask;

    @MQBindElement(R.id.giv_user)
    ProElement givUser;

    @MQBindElement(R.id.ll_new_task)
    ProElement llNewTask;

    @MQBindElement(R.id.rv_newuser_task)
    ProElement rvNewUserTask;

    CoinTaskAdapter dayTaskAdapter;
    CoinTaskAdapter newUserTaskAdapter;

    TaskContract taskManager;
    ResourceContract userAuthManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same code and label as the pageBegin call in onInit.
        ApiServiceFactory.create($).newOrderApi().pageEnd("500", "点击收藏页面内容");
    }

    @Override
    protected void onInit() {
        ApiServiceFactory.create($).newOrderApi().pageBegin("500", "点击收藏页面内容");

        this.showNavBar("做任务，赢金币", true);

        this.userAuthManager = ApiServiceFactory.create($).newResourceApi();

        this.taskManager = ApiServiceFactory.create($).newSlideApi();

        // One indicator covers both requests, and both callbacks close it, so it disappears as
        // soon as the first response arrives.
        $.openLoading();
        taskManager.getDayTasks(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                $.closeLoading();
                if (result.isSuccess()) {
                    dayTaskAdapter = new CoinTaskAdapter($);
                    dayTaskAdapter.setDataSource(result.getData(List.class));
                    rvDayTask.toView(RecyclerView.class)
                            .setAdapter(dayTaskAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager($.getContext());
                    rvDayTask.toView(RecyclerView.class).setLayoutManager(linearLayoutManager);
                    rvDayTask.toView(RecyclerView.class).setNestedScrollingEnabled(false);

                } else {
                    $.toast(result.getMessage());
                    finish();
                }
            }
        });

        // Called right after getDayTasks starts, without waiting for its result, so both requests
        // are pending at the same time.
        this.updateNewUserTask();
    }

    public void updateUserGold() {
        // Casts giv_user to GoldInfoView and reloads it to show the current gold.
        this.givUser.toView(GoldInfoView.class).reload();
    }

    public void updateNewUserTask() {
        // Each successful call builds a new adapter and layout manager instead of updating the old
        // ones, so a repeat call replaces the list.
        this.taskManager.getNewUserTasks(new ResultCallback() {
            @Override
            public void onResult(CallResult result) {
                $.closeLoading();
                if (result.isSuccess()) {
                    List models = result.getData(List.class);
                    // A null or empty result hides the whole ll_new_task container instead of
                    // showing an empty list; for example, zero models sets it to GONE.
                    if (models != null && models.size() > 0) {
                        llNewTask.visible(View.VISIBLE);

                        newUserTaskAdapter = new CoinTaskAdapter($);
                        newUserTaskAdapter.setDataSource(models);
                        rvNewUserTask.toView(RecyclerView.class)
                                .setAdapter(newUserTaskAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager($.getContext());
                        rvNewUserTask.toView(RecyclerView.class).setLayoutManager(linearLayoutManager);
                        rvNewUserTask.toView(RecyclerView.class).setNestedScrollingEnabled(false);
                    } else {
                        llNewTask.visible(View.GONE);
                    }
                } else {
                    // A failure here also finishes the screen, even if the daily tasks loaded.
                    $.toast(result.getMessage());
                    finish();
                }
            }
        });
    }

}
