/*
 * Base activity shell. setContentView wraps each subclass layout in a frame chosen by whether left
 * or right drawer fragments exist. initBase then binds that frame's containers, and the subclass
 * layout is inflated into the content container. The class also sets up the immersive status bar
 * and pins font scale to 1 in getResources. It creates the nav bar lazily, so showNavBar must run
 * before the title and button setters, which do nothing otherwise. A shared animation type is
 * applied to activity starts and finishes.
 */
package com.valsanor.officeedu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.common.util.KeyboardFitter;

import m.query.activity.MQActivity;
import m.query.main.MQElement;
import m.query.widget.base.MQNavBar;

public abstract class BaseActivity2 extends MQActivity {


    /**
     * Shared by all instances. startActivityAnimate always uses it, and finish uses it when the
     * instance's animateType is -1. It is reset to 8 after every finish.
     */
    static int defaultAnimateType = 8;

    MQElement contentContainer;


    MQElement navBarContainer;

    MQElement mainContainer;

    MQElement mainBox;

    MQElement mainBackground;


    protected ImmersionBar immersionBar;

    MQElement navBarElement;


    MQElement topAdContainer;

    MQElement drawerLayout;


    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime = 0;

    /**
     * -1 means the static default is used.
     */
    int animateType = -1;


    boolean navBarShown = false;

    public static void restoreAnimateType() {
        BaseActivity2.defaultAnimateType = 8;
    }

    public static void setAnimateType(int animate) {
        BaseActivity2.defaultAnimateType = animate;
    }


    private int getCurrentAnimateType() {
        if (this.animateType == -1) {
            return BaseActivity2.defaultAnimateType;
        }

        return this.animateType;
    }

    public void confirmFinish() {

        // Example: a first press at 10000 ms shows the toast. A second press at 11500 ms is within
        // 2000 ms and finishes. A second press at 12500 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            $.toast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();

        } else {

            finish();
        }
    }


    @Override
    public void finish() {
        // The animation is set before super.finish, and the default is restored afterwards, so a
        // one-off type from setAnimateType does not carry over to later transitions.
        $.activityAnimateType(getCurrentAnimateType(), true);
        super.finish();

        restoreAnimateType();
    }


    public Fragment getLeftFragment() {
        return null;
    }

    public MQNavBar getNavBar() {

        return this.navBarElement.toNavBar();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //禁止app字体大小跟随系统字体大小调节
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res != null) {
            if (config.fontScale != 1) {//非默认值
                config.fontScale = 1;
                // From API 17 a configuration context supplies the resources, and scaledDensity is
                // set to density times 1 so scaled text matches unscaled text. Older versions
                // update the configuration in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Context configurationContext = createConfigurationContext(config);
                    res = configurationContext.getResources();
                    dm.scaledDensity = dm.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, dm);
                }
            }
        }
        return res;
    }


    public Fragment getRightFragment() {
        return null;
    }

    /**
     * Runs from setContentView after the frame layout is in place, so these ids are looked up in
     * the chosen frame.
     */
    void initBase() {
        this.contentContainer = $.element(R.id.container);

        this.navBarContainer = $.element(R.id.navTitleBarContainer);
        this.mainContainer = $.element(R.id.mainContainer);
        this.mainBox = $.element(R.id.ll_main_box);
        this.mainBackground = $.element(R.id.ll_main_bg);

        this.topAdContainer = $.element(R.id.topAdContainer);

        this.drawerLayout = $.element(R.id.drawer_main_layout);

        // Immersive mode, on by default, makes the bars transparent with dark status text and fits
        // the main box around the keyboard. Otherwise, from API 23, the status bar only gets the
        // light-status-bar flag.
        if (isImmerseStatus()) {
            KeyboardFitter.attach(mainBox.toView());
            this.mainBackground.toView().setBackgroundColor($.util().color().parse("#000"));

            immersionBar = ImmersionBar.with(this).transparentBar()
                    .keyboardEnable(true);

            immersionBar.statusBarDarkFont(true);
            immersionBar.init();


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Any drawer fragments are added in one transaction and committed together.
        if (this.drawerLayout != null) {
            Fragment leftFragment = getLeftFragment();

            android.support.v4.app.FragmentManager fragmentManager = $.supportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (leftFragment != null)

                fragmentTransaction.add(R.id.left_drawer, leftFragment);

            Fragment rightFragment = getRightFragment();


            if (rightFragment != null)
                fragmentTransaction.add(R.id.right_drawer, rightFragment);


            fragmentTransaction.commit();

        }

    }


    public boolean isImmerseStatus() {

        return true;
    }

    /**
     * Creates the nav bar, adds it to its container and applies the colours; showNavBar calls it
     * once, guarded by navBarShown.
     */
    void loadNavBar(int bgColor) {
        this.navBarElement = $.element(new MQNavBar(this));
        navBarContainer.add(navBarElement);

        navBarElement.toNavBar().setBackgroundResource(bgColor);
        navBarElement.toNavBar().setTitleColorRes(R.color.statusBarTextColorDark);
        navBarElement.toNavBar().setRightTextColorRes(R.color.statusBarTextColorDark);

        navBarElement.toNavBar().showStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (immersionBar != null)
            immersionBar.destroy();
    }


    @Override
    public void setContentView(int layoutId) {


        int contentView;

        // Example: only a right fragment gives the sliding-right frame; no fragments give the
        // normal frame.
        if (getLeftFragment() == null && getRightFragment() != null) {
            contentView = R.layout.activity_navigation_sliding_right;
        } else if (getLeftFragment() != null && getRightFragment() == null) {
            contentView = R.layout.activity_navigation_sliding_left;
        } else if (getLeftFragment() != null && getRightFragment() != null) {
            contentView = R.layout.activity_navigation_sliding;
        } else {
            contentView = R.layout.activity_navigation_normal;
        }

        super.setContentView(contentView);


        initBase();

        // The subclass layout goes into the container of the frame chosen above.
        $.layoutInflateResId(layoutId, contentContainer.toView(ViewGroup.class));


    }

    public void setNavBarTitle(String title) {
        // These setters return quietly until showNavBar has created the bar.
        if (!navBarShown)
            return;

        this.navBarElement.toNavBar().setTitle(title);

    }

    public void showNavBar() {
        if (!navBarShown) {
            loadNavBar(R.color.colorPrimary);
            navBarShown = true;
        }

        this.navBarElement.visible(View.VISIBLE);

    }

    public void showNavBar(String title) {
        showNavBar();
        setNavBarTitle(title);
    }


    /**
     * Besides the title and optional back icon, this shows or hides the status area to match
     * immersive mode.
     */
    public void showNavBar(String title, boolean showBackButton) {
        showNavBar();

        setNavBarTitle(title);
        if (showBackButton) {
            showNavBarBack();
        }

        if (!isImmerseStatus()) {
            getNavBar().hideStatus();
        } else {
            getNavBar().showStatus();
        }


    }

    public void showNavBarBack() {
        if (!navBarShown)
            return;

        this.navBarElement.toNavBar().setLeftIcon(R.mipmap.nav_icon_back_dark);
        this.navBarElement.toNavBar().setLeftIconClickListener(new BackClickListener2(this));
    }

    public void showNavBarLeftButton(int icon, final MQElement.MQOnClickListener onClickListener) {
        if (!navBarShown)
            return;

        this.navBarElement.toNavBar().setLeftIcon(icon);
        this.navBarElement.toNavBar().setLeftIconClickListener(onClickListener);
    }

    public void showNavBarRightButton(int icon, final MQElement.MQOnClickListener onClickListener) {

        if (!navBarShown)
            return;

        this.navBarElement.toNavBar().setRightIcon(icon);
        this.navBarElement.toNavBar().setRightIconClickListener(onClickListener);
    }

    /**
     * Uses the static default, not the instance's animateType.
     */
    public void startActivityAnimate(Intent intent) {
        $.startActivity(intent, defaultAnimateType);
    }

    public void startActivityAnimate(Class<?> activityClass) {
        $.startActivity(activityClass, defaultAnimateType);
    }


}
