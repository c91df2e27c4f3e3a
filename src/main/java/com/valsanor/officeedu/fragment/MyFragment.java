/*
 * Profile tab shell that sets the nav bar title and, on init, adds a MineFragment into fl_main.
 * The title is reapplied each time the tab becomes visible again.
 */
package com.valsanor.officeedu.fragment;

import android.support.v4.app.FragmentTransaction;

import com.valsanor.officeedu.R;

import m.query.main.MQElement;

public class MyFragment extends RatingBaseFragment {

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_my;
    }

    void initNav() {
        getBaseActivity().showNavBar("个人中心", false);
        getBaseActivity().getNavBar().hideShadow();


    }

    @Override
    public void onInit(MQElement tabManager) {
        initNav();

        // The child fragment manager ties MineFragment to this fragment's lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_main,new MineFragment());
        transaction.commit();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initNav();
    }
}
