/*
 * Handles the login response. Success records a "6" analytics event and finishes LoginActivity2;
 * failure shows the server message. Loading is closed in both cases, after the finish call.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.api.ServiceFactory;

class LoginCallback implements ResultCallback {

    final LoginActivity2 activity;

    LoginCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()){
            //统计登录成功
            ServiceFactory.createFactory(activity.$).settingsApi().logEvent("6","登录成功");
            activity.finish();
        }
        else {
            activity.$.toast(result.getMessage());
        }
        //关闭loading页
        activity.$.closeLoading();
    }
}
