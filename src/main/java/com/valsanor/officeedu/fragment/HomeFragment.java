/*
 * Home tab. onInit configures the XRefreshView with a custom header, pull-down only, pinned
 * content and a RefreshListener, then reloads HomeContentView. The nav bar title and shadow are
 * set only from onUserVisible, not from onInit.
 */
package com.valsanor.officeedu.fragment;

import com.andview.refreshview.XRefreshView;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.main.view.HomeContentView;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.refresh.MQRefreshViewHeader;

public class HomeFragment extends RatingBaseFragment {

    @MQBindElement(R.id.rl_main)
    GoldInfoElement refreshElement;

    @MQBindElement(R.id.content)
    GoldInfoElement contentElement;

    /**
     * Shows the nav shadow, unlike the category, tips and profile tabs, which hide it.
     */
    void initNav() {
        getBaseActivity().showNavBar("首页", false);
        getBaseActivity().getNavBar().showShadow();
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public void onInit(MQElement manager) {
        XRefreshView refreshView=refreshElement.toView(XRefreshView.class);
        MQRefreshViewHeader header=new MQRefreshViewHeader($.getContext());

        refreshView.setCustomHeaderView(header);
        refreshView.setPinnedContent(true);
        refreshView.setPinnedTime(500);
        // Pull-up is off, so the view offers only pull-down refresh and no load-more.
        refreshView.setEnableScrollPullUp(false);
        refreshView.setEnableScrollPullDown(true);

        refreshView.setXRefreshViewListener(new RefreshListener(this));

        contentElement.toView(HomeContentView.class).reload();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initNav();
    }


}
