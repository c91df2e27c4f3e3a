/*
 * Base for user-facing screens that adds back-key exit behaviour and an app-store rating flow on
 * top of BaseActivity. goAppStoreRating opens the store listing and, when the resource API allows
 * it, records the time. The next onResume compares that time with APP_STORE_RATING_WAIT_TIME to
 * decide whether to submit a rating and notify the OnAppStoreRatingListener. The wallet API's
 * rated flag is read before prompting and written by the dialogs and the submit callback. The two
 * back-key flags, set through their setters, decide in onKeyDown whether Back confirms exit, asks
 * for a rating first, or falls through to the default handling.
 */
package com.valsanor.spedu.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;

import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.main.view.CustomLoadingView;

import java.util.Calendar;
import java.util.Random;

import m.query.manager.MQProgressManager;
import m.query.module.alert.MQAlert;

/**
 * 用户主页面基础类
 */
public abstract class BaseMainActivity extends BaseActivity {
    /**
     * Minimum time in seconds the user must spend away between goAppStoreRating and the next
     * onResume for the rating to be submitted.
     */
    static final int APP_STORE_RATING_WAIT_TIME = 10;


    /**
     * When set, Back goes to confirmFinish instead of the default handling, and this flag is
     * checked before the review flag in onKeyDown.
     */
    boolean isPressBackTwiceFinishApp = false;
    /**
     * When set and the twice flag is not, Back shows the rate-before-leaving dialog instead of
     * closing.
     */
    boolean isPressBackReviewFinishApp = false;


    OnAppStoreRatingListener onAppStoreRatingListener;
    /**
     * Time the store was opened. It is non-null only between goAppStoreRating and the next
     * onResume, and nulling it stops onResume from treating the return as a rating attempt.
     */
    Calendar appRatingCalendar;
    /**
     * Counts calls to confirmGoAppStoreRating and is reset to 0 when the user postpones the
     * prompt.
     */
    int count = 0;


    /**
     * Cancels a pending rating check, so the next onResume takes the prompt branch instead.
     */
    void clearAppStoreRating() {
        this.appRatingCalendar = null;
    }

    /**
     * 关闭页面加载动画
     */
    public void closeLoading() {
        this.$.closeLoading();
    }

    /**
     * 确认进入APP商店评分
     */
    public void confirmGoAppStoreRating() {
        count++;

        // Only every third call goes further: calls 1 and 2 return, call 3 passes (3 % 3 == 0),
        // then 6, 9 and so on.
        if (count % 3 != 0)
            return;

        Random random = new Random();
        int choose = random.nextInt(10) % 10 + 1;

        if (choose <= 11) {
            return;
        }

        // Users already marked as rated are not prompted.
        boolean isRated = ApiServiceFactory.create($).newWalletApi().isRated();
        if (isRated)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("应用评价：");
        builder.setMessage("软件好用吗？去应用商店给一个评分吧！");
        builder.setCancelable(false);

        // Choosing to rate opens the store and marks the user rated at once, before anything is
        // submitted.
        builder.setPositiveButton("去评价", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goAppStoreRating();
                ApiServiceFactory.create($).newWalletApi().setRated(true);
            }
        });

        // Postponing resets the counter, so the check passes again only after three more calls.
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                count = 0;
                ApiServiceFactory.create($).newWalletApi().setRated(false);
            }
        });

        builder.show();
    }

    @Override
    public void finish() {
        // Either back-key exit mode finishes with animation type 5 instead of the default.
        if (isPressBackTwiceFinishApp || isPressBackReviewFinishApp)
            setAnimateType(5);
        super.finish();
    }

    /**
     * 去应用商店评分
     */
    public void goAppStoreRating() {
        // The timestamp is stored only when the resource API allows rating. Otherwise any earlier
        // stamp is cleared, and returning from the store triggers nothing.
        boolean isAllowed = ApiServiceFactory.create($).newResourceApi().isRatingAllowed();

        if (isAllowed) {
            this.appRatingCalendar = $.util().date().now();
        } else {
            clearAppStoreRating();
        }

        String appName = $.packageName();
        // The market scheme plus this app's package name opens its store listing, and NEW_TASK
        // starts the store in its own task.
        Uri marketUri = Uri.parse("market://details?id=" + appName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAnimate(marketIntent);
    }

    /**
     * 获取用户返回键是否绑定了退出程序
     *
     * @return boolean 状态
     */
    public boolean isPressBackTwiceFinishApp() {
        return isPressBackTwiceFinishApp;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Action 0 is KeyEvent.ACTION_DOWN, so only the press is handled, not the release.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == 0) {
            if (isPressBackTwiceFinishApp) {
                confirmFinish();
                return true;
            } else if (isPressBackReviewFinishApp) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setCancelable(false);
                dialog.setTitle("确认退出：");
                dialog.setMessage("临走之前，麻烦去应用商店给我们一个评分好不好？");
                dialog.setNeutralButton("去评分", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 去评分
                        ApiServiceFactory.create($).newWalletApi().setRated(true);
                        // The rated flag is set just above, then the store is opened and this
                        // screen finished, all in the same tap.
                        goAppStoreRating();
                        finish();
                    }
                });

                dialog.setPositiveButton("去意已决", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                // Staying only closes the dialog, and the screen remains open.
                dialog.setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.show();
                // Returning true consumes Back, so the default handling does not close the screen
                // behind the dialog.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (appRatingCalendar != null) {
            // Elapsed milliseconds since the store was opened. The stamp is cleared right after,
            // so this check runs once per store visit.
            double times = $.util().date().now().getTimeInMillis() - appRatingCalendar.getTimeInMillis();
            clearAppStoreRating();

            // Seconds away are compared with the wait time: 12,500 ms gives 12.5 ≥ 10 and submits,
            // while 4,000 ms gives 4 < 10 and reports failure.
            if (times / 1000 >= APP_STORE_RATING_WAIT_TIME) {
                ApiServiceFactory.create($).newSlideApi().submitRating(new ResultCallback() {
                    @Override
                    public void onResult(CallResult resultContent) {
                        if (resultContent.isSuccess()) {
                            // On success the user is marked rated and the listener is notified
                            // once, then dropped so it cannot fire again. On a failed result the
                            // listener is kept.
                            ApiServiceFactory.create($).newWalletApi().setRated(true);
                            $.alert("恭喜您评分成功，谢谢您的宝贵建议，首评金币已奉上，请您查收！");

                            if (onAppStoreRatingListener != null) {
                                onAppStoreRatingListener.onSuccess();
                            }

                            onAppStoreRatingListener = null;
                        } else {
                            $.alert("评分成功，谢谢您的宝贵建议！");
                        }
                    }
                });
            } else {
                // After too short a visit, onFail is called but the listener stays registered for
                // a later attempt.
                $.alert("评论失败，请您认真填写评分内容！");
                if (onAppStoreRatingListener != null) {
                    onAppStoreRatingListener.onFail();
                }
            }
        } else {
            // With no pending rating, each resume of a screen other than MainTabActivity counts
            // toward the periodic prompt.
            if (!(this instanceof MainTabActivity)) {
                confirmGoAppStoreRating();
            }
        }

    }

    /**
     * 打开页面加载动画
     */
    public void openLoading() {
        // Shows a CustomLoadingView on a transparent backdrop that the user can cancel.
        MQProgressManager.MQLoadingOption options = new MQProgressManager.MQLoadingOption();
        options.setCustomView(new CustomLoadingView($.getContext()));
        options.setBackgroundColor(Color.TRANSPARENT);
        options.setCancelable(true);
        $.openLoading(options);
    }

    /**
     * 弹出应用商店评分对话框
     */
    public void popAppStoreRating() {
        // Confirming opens the store and may start the timed check, while declining clears any
        // pending check.
        $.confirm("温馨提示：",
                "觉得我们的APP怎么样？给我们一个棒棒的评分吧！首次评分成功后将会送出大量金币哦！",
                "现在就去APP商店评分", "以后再说吧", new MQAlert.MQOnClickListener() {
                    @Override
                    public void onClick() {
                        goAppStoreRating();
                    }
                }, new MQAlert.MQOnClickListener() {
                    @Override
                    public void onClick() {
                        clearAppStoreRating();
                    }
                });
    }

    /**
     * 设置应用商店评分完成事件
     *
     * @param onAppStoreRatingListener 监听者
     */
    public void setOnAppStoreRatingListener(
            OnAppStoreRatingListener onAppStoreRatingListener) {
        this.onAppStoreRatingListener = onAppStoreRatingListener;
    }

    /**
     * 设置用户是否要在返回键中绑定强制评分退出程序
     *
     * @param isPressBackReviewFinishApp 状态
     */
    public void setPressBackReviewFinishApp(boolean isPressBackReviewFinishApp) {
        this.isPressBackReviewFinishApp = isPressBackReviewFinishApp;

        // If the user is already rated, asking for the review exit switches to the plain
        // twice-back exit instead, so the review flag stays on only for unrated users.
        if (isPressBackReviewFinishApp) {
            boolean rated = ApiServiceFactory.create($).newWalletApi().isRated();
            if (rated) {
                this.isPressBackTwiceFinishApp = true;
                this.isPressBackReviewFinishApp = false;
            }
        }
    }

    /**
     * 设置用户是否要在返回键中绑定退出程序
     *
     * @param isPressBackTwiceFinishApp 状态
     */
    public void setPressBackTwiceFinishApp(boolean isPressBackTwiceFinishApp) {
        this.isPressBackTwiceFinishApp = isPressBackTwiceFinishApp;
    }

    /**
     * 应用商店评分完成事件接口
     */
    public interface OnAppStoreRatingListener {
        /**
         * 评分失败
         */
        void onFail();

        /**
         * 评分成功
         */
        void onSuccess();
    }
}
