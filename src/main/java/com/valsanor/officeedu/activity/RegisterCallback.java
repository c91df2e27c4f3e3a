/*
 * Handles the sign-up response for AuthButtonListener. On success it records a "5" analytics event
 * and logs in with the account and password captured when registration started; loading is not
 * closed here because login opens it again and LoginCallback closes it. On failure it closes
 * loading and shows the message.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;

class RegisterCallback implements ResultCallback {

    final AuthButtonListener owner;
    final String account;
    final String password;

    RegisterCallback(AuthButtonListener owner,String account,String password) {
        this.owner = owner;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResult(CallResult result) {
        //注册成功，开始上传动作记录
        if(result.isSuccess()){
            ServiceFactory.createFactory(owner.activity.$).settingsApi().logEvent("5","注册成功");
            //自动登录
            owner.activity.login(account,password);
        }
        else {
            owner.activity.$.closeLoading();
            owner.activity.$.toast(result.getMessage());
        }
    }
}
