/*
 * Pull-to-refresh handler for HomeFragment that reloads the home content view and then schedules
 * RefreshStopListener.
 */
package com.valsanor.officeedu.fragment;

import com.andview.refreshview.XRefreshView;
import com.valsanor.officeedu.main.view.HomeContentView;

class RefreshListener extends XRefreshView.SimpleXRefreshListener {

    final HomeFragment owner;


    RefreshListener(HomeFragment owner) {
    	this.owner = owner;
    }
    
    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);

        owner.contentElement.toView(HomeContentView.class).reload();
        // The refresh indicator stops on a fixed 500 ms timer, not when the reload finishes.
        owner.$.util().thread().delayed(500, new RefreshStopListener(this));
    }


}
