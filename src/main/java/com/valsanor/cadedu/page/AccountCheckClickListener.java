/*
 * Starts the account check when the next button is tapped: it reads the account text, opens the
 * loading dialog and sends the account through onOpenById with an AccountCheckCallback, which
 * closes that dialog.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class AccountCheckClickListener implements MQElement.MQOnClickListener {
    final LoginActivity2 activity;

    AccountCheckClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement e) {
        //账号名
        String account = activity.accountInput.text();

        //加载对话框
        activity.$.openLoading();

        //检查该用户是否存在
        ApiServiceFactory.create(activity.$)
                .newRequestService()
                .onOpenById(
                        account,
                        new AccountCheckCallback(this)
                );
    }
}
