/*
 * Home screen with four tabs. onInit shows a nav bar titled from a string resource with a history
 * button, turns on rating-or-exit back handling, and loads the config whose result drives the
 * permission prompt. It also logs the home entry. Because it is MainActivity, AppRatingActivity's
 * onResume skips the periodic rating prompt here.
 */
package com.valsanor.officeedu.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.fragment.CategoryFragment;
import com.valsanor.officeedu.fragment.HomeFragment;
import com.valsanor.officeedu.fragment.JiqiaoFragment;
import com.valsanor.officeedu.fragment.MyFragment;

import java.util.ArrayList;

import m.query.annotation.MQBindElement;
import m.query.widget.tab.MQTabBarLayout;

public class MainActivity extends AppRatingActivity {

    @MQBindElement(R.id.tab_bar_main)
    GoldInfoElement tabBar;

    @Override
    protected void onInit() {

        showNavBar($.stringResId(R.string.home_title));
        showNavBarRightButton(R.mipmap.nav_icon_history_dark, new HistoryClickListener(this));
        // Puts back handling in rating-dialog mode, or in double-press exit if the account is
        // already rated.
        setPressBackReviewFinishApp(true);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        // Tab order sets indexes 0 to 3; showJiqaio relies on the second tab being at index 1.
        tabEntities.add(new MQTabBarLayout.MQTabBarItem("首页", R.mipmap.tab_icon_home_select, R.mipmap.tab_icon_home_unselect, new HomeFragment()));
        tabEntities.add(new MQTabBarLayout.MQTabBarItem("小技巧", R.mipmap.tab_icon_book_select, R.mipmap.tab_icon_book_unselect, new JiqiaoFragment()));
        tabEntities.add(new MQTabBarLayout.MQTabBarItem("PS教程", R.mipmap.tab_icon_faxian_select, R.mipmap.tab_icon_faxian_unselect, new CategoryFragment()));
        tabEntities.add(new MQTabBarLayout.MQTabBarItem("我的", R.mipmap.tab_icon_my_select, R.mipmap.tab_icon_my_unselect, new MyFragment()));

        tabBar.toView(MQTabBarLayout.class).setItems(tabEntities);

        ServiceFactory.createFactory($).accountStore().loadConfig(new PermissionCheckCallback(this));

        ServiceFactory.createFactory($).settingsApi().logHomeEntry();

    }


    @Override
    protected int onLayout() {

        return R.layout.activity_main_tab;
    }


    /**
     * Overridden without calling super, so nothing is written to the bundle, fragment state
     * included.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    public void showJiqaio() {
        // Switches to index 1 only once the bar has at least three items, so calls made before
        // setItems do nothing.
        if (tabBar != null &&
                tabBar.toView(MQTabBarLayout.class).getTabItems() != null &&
                tabBar.toView(MQTabBarLayout.class).getTabItems().size() >= 3) {
            tabBar.toView(MQTabBarLayout.class).setCurrentItem(1);
        }
    }
}
