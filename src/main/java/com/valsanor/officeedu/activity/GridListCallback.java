/*
 * Fills the recharge list of CoinRechargeActivity2 with the loaded items in a three-column grid,
 * or toasts the error and closes that screen.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.coin.task.CoinRechargeAdapter2;

import java.util.List;

class GridListCallback implements ResultCallback {

    final CoinRechargeActivity2 activity;

    GridListCallback(CoinRechargeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

        this.activity.$.closeLoading();

        if (result.isSuccess()) {

            // The adapter is stored on the activity's rechargeAdapter field.
            this.activity.rechargeAdapter = new CoinRechargeAdapter2(this.activity.$);
            this.activity.rechargeAdapter.setDataSource(result.getData(List.class));

            this.activity.rechargeList.toView(RecyclerView.class).setAdapter(this.activity.rechargeAdapter);
            // Three columns, so seven items lay out as rows of 3, 3 and 1.
            GridLayoutManager manager = new GridLayoutManager(this.activity.$.getContext(), 3);
            this.activity.rechargeList.toView(RecyclerView.class).setLayoutManager(manager);
            this.activity.rechargeList.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        } else {

            this.activity.$.toast(result.getMessage());
            this.activity.finish();
        }
    }
}
