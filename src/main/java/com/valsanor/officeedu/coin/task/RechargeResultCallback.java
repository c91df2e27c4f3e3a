package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.CoinOrderActivity;
import com.valsanor.officeedu.model.bean.PayInfo;

/**
 * Reply handler for creating a recharge order.
 */
class RechargeResultCallback implements ResultCallback {

    final RechargeClickListener outer;

    RechargeResultCallback(RechargeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(CallResult result) {
        outer.outer.$.closeLoading();
        // On success the reply data is read as PayInfo, and its id opens CoinOrderActivity. On
        // failure only the message is shown and no screen opens.
        if (result.isSuccess()) {
            PayInfo order = result.getData(PayInfo.class);
            CoinOrderActivity.start(outer.outer.$.getActivity(BaseActivity2.class), order
                    .getOrderId());
        } else {
            outer.outer.$.toast(result
                    .getMessage());
        }
    }
}
