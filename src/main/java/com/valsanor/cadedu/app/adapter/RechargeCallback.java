/*
 * Handles the reply to a recharge order request. It closes loading, then either opens
 * CoinOrderActivity with the returned order id or toasts the server message.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.CoinOrderActivity;
import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class RechargeCallback implements ResultCallback {

    final RechargeClickListener parent;

    RechargeCallback(RechargeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResult result) {
        parent.adapter.$.closeLoading();
        if (result.isPending()) {
            // Read only in the isPending() branch: the data is parsed as a ChargeOrder and its
            // order id is passed to the order screen.
            ChargeOrder data = result.getData(ChargeOrder.class);
            CoinOrderActivity.open(parent.adapter.$.getActivity(BaseActivity2.class), data.getOrderId());
        } else {
            parent.adapter.$.toast(result.getMessage());
        }
    }
}
