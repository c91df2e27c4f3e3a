/*
 * Base activity that adds app-store rating prompts and back-key exit behaviour on top of
 * BaseActivity2. setPressBackReviewFinishApp chooses how the back key behaves: a double press to
 * exit (finishAppOnBack), or a dialog asking for a rating before leaving (promptRatingOnBack).
 * goAppStoreRating opens the store page and stamps lastRatingTime. The next onResume measures how
 * long the user was away, then either asks the sync API for the rating task or reports failure to
 * ratingListener. When no stamp is pending, onResume runs the periodic prompt check instead,
 * except in MainActivity.
 */
package com.valsanor.officeedu.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;

import com.valsanor.officeedu.main.view.CustomLoadingView;
import com.valsanor.officeedu.api.ServiceFactory;

import java.util.Calendar;
import java.util.Random;

import m.query.manager.MQProgressManager;

public abstract class AppRatingActivity extends BaseActivity2 {

    /**
     * When true, back needs a second press within two seconds to exit. It is checked before
     * promptRatingOnBack, so it wins if both are set.
     */
    boolean finishAppOnBack = false;

    boolean promptRatingOnBack = false;

    /**
     * Counts calls to confirmGoAppStoreRating, and only every third call goes on to the random
     * check. It is reset to 0 when the user picks "later" on the prompt.
     */
    int ratingPromptCount = 0;


    /**
     * Non-null only between leaving for the store and the next onResume, which consumes it once.
     */
    Calendar lastRatingTime;

    RatingListener ratingListener;

    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    void clearAppStoreRating() {
        lastRatingTime = null;
    }

    public void closeLoading() {
        this.$.closeLoading();
    }

    public void confirmGoAppStoreRating() {

        ratingPromptCount++;
        // Counts 3, 6, 9 and so on pass this check; counts 1, 2, 4 and 5 return at once.
        if (ratingPromptCount % 3 == 0) {
            int rand = new Random().nextInt(10) % 10 + 1;

            if (rand > 11) {
                // Accounts already marked as rated are never shown this prompt.
                if (!ServiceFactory.createFactory($).accountSession().isAppStoreRated()) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                    alertDialog.setTitle("应用评价：")
                            .setMessage("软件好用吗？去应用商店给一个评分吧！");

                    // Not cancelable, so the user has to pick one of the two buttons.
                    alertDialog.setCancelable(false);

                    alertDialog.setPositiveButton("去评价", new RatePositiveClickListener(this));

                    alertDialog.setNegativeButton("以后再说", new LaterRatingClickListener(this));

                    alertDialog.show();

                }

            }
        }

    }

    @Override
    public void finish() {
        // Either back mode makes this finish use animation type 5. BaseActivity2.finish reads the
        // static default and then restores it to 8, so the change lasts for one finish only.
        if (finishAppOnBack || promptRatingOnBack) {
            BaseActivity2.setAnimateType(5);
        }

        super.finish();


    }

    public void goAppStoreRating() {

        // Only a logged-in user gets a time stamp. Otherwise the stamp is cleared, so the next
        // onResume skips the reward check.
        if (ServiceFactory.createFactory($).courseApi().isLoggedIn()) {
            this.lastRatingTime = $.util().date().now();
        } else {
            clearAppStoreRating();
        }
        Uri uri = Uri.parse("market://details?id=" + $.packageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // The store page is launched in its own task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAnimate(it);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (finishAppOnBack) {
                confirmFinish();
                // Returning true consumes the key, so the default back handling does not also
                // finish the activity.
                return true;
            } else if (promptRatingOnBack) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);

                alertDialog.setTitle("确认退出：")
                        .setMessage("临走之前，麻烦去应用商店给我们一个评分好不好？");

                alertDialog.setNeutralButton("去评分", new RateNeutralClickListener(this));

                alertDialog.setPositiveButton("去意已决", new ExitClickListener(this));

                alertDialog.setNegativeButton("再逛逛", new EmptyDialogClickListener(this));

                alertDialog.show();

                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.lastRatingTime != null) {
            // Milliseconds between leaving for the store and coming back.
            double diff = $.util().date().now().getTimeInMillis() - this.lastRatingTime.getTimeInMillis();

            // Cleared before branching, so a later resume does not run this check again.
            clearAppStoreRating();
            // Example: returning after 12000 ms gives 12, which is at least 10, so the reward task
            // is requested. Returning after 8000 ms gives 8, so the rating counts as failed and
            // onFail is called.
            if (diff / 1000 >= 10) {
                ServiceFactory.createFactory($).syncApi().doStoreGradeTask(new RatingResultCallback(this));
            } else {
                $.alert("评论失败，请您认真填写评分内容！");
                if (ratingListener != null)
                    ratingListener.onFail();

            }
        } else {
            // MainActivity never gets the periodic prompt on resume.
            if (!(this instanceof MainActivity)) {
                confirmGoAppStoreRating();
            }
        }
    }

    public void openLoading() {
        MQProgressManager.MQLoadingOption loadingOption = new MQProgressManager.MQLoadingOption();
        loadingOption.setCustomView(new CustomLoadingView($.getContext()));
        loadingOption.setBackgroundColor(Color.TRANSPARENT);
        // Cancelable, so the user can dismiss the overlay with back.
        loadingOption.setCancelable(true);
        $.openLoading(loadingOption);
    }

    /**
     * If the account is already marked as rated, back switches to double-press exit instead of
     * asking for a rating.
     */
    public void setPressBackReviewFinishApp(boolean promptRatingOnBack) {
        this.promptRatingOnBack = promptRatingOnBack;

        if (promptRatingOnBack) {
            if (ServiceFactory.createFactory($).accountSession().isAppStoreRated()) {
                this.finishAppOnBack = true;
                this.promptRatingOnBack = false;
            }
        }
    }

    public interface RatingListener {
        public void onSuccess();

        public void onFail();

    }
}
