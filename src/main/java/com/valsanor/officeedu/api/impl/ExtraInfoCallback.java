/*
 * Second step of a chained lookup. After the first step succeeds with a ProfileInfo, it builds the
 * user-info URL from that info's token and the presenter's current account id. It then sends the
 * request, and ExtraInfoListener handles the reply.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.ProfileInfo;

class ExtraInfoCallback implements ResultCallback {
    final AccountPresenter owner;
    final ResultCallback callback;

    ExtraInfoCallback(AccountPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {
            String id = result.getData(ProfileInfo.class).getToken();
            String pwd = owner.getAccount().getAccountId();
            String url = owner.manager.util().str().format(ApiUrls.getUserInfoUrl, id, pwd);

            owner.manager.get(url, new ExtraInfoListener(this));
        } else {
            // A failed first step ends the chain here, passing on that step's message.
            owner.deliverError(callback, result.getMessage());
        }
    }
}
