/*
 * Runs the launch screen. It makes the status bar transparent with dark text, pushes iv_desp down
 * by the status bar height, and sets a transparent, cancelable custom loading view as the loading
 * option. It then starts the account session, logs the app start and loads the account config.
 * After one second it opens MainActivity, unless the screen has already finished.
 */
package com.valsanor.officeedu.activity;

import android.graphics.Color;

import com.gyf.barlibrary.ImmersionBar;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.main.view.CustomLoadingView;

import m.query.activity.MQActivity;
import m.query.annotation.MQBindElement;
import m.query.manager.MQProgressManager;
import m.query.utils.ThreadUtils;

public class LaunchActivity extends MQActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_launch;
    }

    @MQBindElement(R.id.iv_desp)
    GoldInfoElement ivDesp;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so the delayed callback in onInit can see that the screen
        // closed and skip opening MainActivity.
        this.isFinish = true;
    }

    final int LAUNCH_ANIMATE = 5;

    boolean isFinish = false;

    @Override
    protected void onInit() {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true).init();

        this.ivDesp.marginTop($.statusHeight());

        MQProgressManager.MQLoadingOption option = new MQProgressManager.MQLoadingOption();
        option.setCustomView(new CustomLoadingView($.getContext()));
        option.setBackgroundColor(Color.TRANSPARENT);
        option.setCancelable(true);
        $.loadingOption(option);

        ServiceFactory.createFactory($).accountSession().init();

        ServiceFactory.createFactory($).settingsApi().logAppStart();

        ServiceFactory.createFactory($).accountStore().loadConfig(null);

        $.util().thread().delayed(1000, new ThreadUtils.MQThreadDelayedListener() {
            @Override
            public void onFinish() {
                // Without this check, a user who leaves within the first second would still be
                // sent to MainActivity.
                if (isFinish)
                    return;

                BaseActivity2.setAnimateType(8);
                $.startActivity(MainActivity.class, LAUNCH_ANIMATE);
            }
        });
    }
}
