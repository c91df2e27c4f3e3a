/*
 * Task screen where users earn gold. onInit opens a loading indicator, then requests the daily
 * task list and the new-user task list through the sync API. DayTaskCallback and
 * NewUserTaskCallback fill the RecyclerViews and the adapter fields on this activity. Either
 * callback closes the loading indicator, and on a failed result it toasts the message and finishes
 * the screen. An analytics event with id "500" is opened in onInit and closed in onDestroy.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.CoinTaskAdapter2;
import com.valsanor.officeedu.main.view.GoldInfoView;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.SyncApi;
import com.valsanor.officeedu.account.callback.ResultCallback;

import m.query.annotation.MQBindElement;

public class CoinTaskActivity2 extends AppRatingActivity {
    public static void start(BaseActivity2 context) {
        context.startActivityAnimate(CoinTaskActivity2.class);
    }

    @MQBindElement(R.id.rv_day_task)
    GoldInfoElement dayTaskList;

    @MQBindElement(R.id.giv_user)
    GoldInfoElement userInfoElement;

    @MQBindElement(R.id.ll_new_task)
    GoldInfoElement newTaskLayout;


    @MQBindElement(R.id.rv_newuser_task)
    GoldInfoElement newUserTaskList;

    /**
     * Both adapters stay null until their callback reports success, and each success creates a new
     * one.
     */
    CoinTaskAdapter2 dayTaskAdapter;
    CoinTaskAdapter2 newUserTaskAdapter;
    CourseApi userTaskRepo;
    SyncApi taskRepo;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ServiceFactory.createFactory($).settingsApi().endEvent("500", "点击收藏页面内容");
    }

    @Override
    protected void onInit() {
        ServiceFactory.createFactory($).settingsApi().startEvent("500", "点击收藏页面内容");

        showNavBar("做任务，赢金币", true);

        this.userTaskRepo = ServiceFactory.createFactory($).courseApi();
        this.taskRepo = ServiceFactory.createFactory($).syncApi();

        $.openLoading();
        this.taskRepo.loadDailyTasks(new DayTaskCallback(this));
        // 获取新用户任务
        updateNewUserTask();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_task;
    }

    /**
     * Can be called again to re-query new-user tasks. The new callback either rebuilds the adapter
     * or hides ll_new_task when the list comes back empty.
     */
    public void updateNewUserTask() {
        ResultCallback newUseTaskCallback = new NewUserTaskCallback(this);

        this.taskRepo.loadNewUserTasks(newUseTaskCallback);
    }

    public void updateUserGold() {
        this.userInfoElement.toView(GoldInfoView.class).reload();
    }
}
