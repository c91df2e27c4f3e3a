/*
 * Reacts to the account check started by NextButtonListener. On success it shows the second step
 * of the login form and sets it up for either signing in or signing up; on failure it shows the
 * server message. The registered flag it stores on LoginActivity2 is what AuthButtonListener later
 * reads to choose between login and register.
 */
package com.valsanor.officeedu.activity;

import android.view.View;
import android.widget.EditText;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

class AccountCheckCallback implements ResultCallback {

    final NextButtonListener owner;

    AccountCheckCallback(NextButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CallResult result) {
        // Called before any branch so the loading opened by NextButtonListener is closed on both
        // success and failure.
        owner.activity.$.closeLoading();
        if(result.isSuccess()){
            owner.activity.nextButton.visible(View.GONE);
            owner.activity.nextLayout.visible(View.VISIBLE);
            //账号是否已注册
            owner.activity.registered = result.getData(Boolean.class);
            // When true, only the password is asked for. When false, the nickname and repeated
            // password fields are shown, because register() needs them.
            if(owner.activity.registered){
                //账号存在，只需要输入密码，隐藏昵称、重复密码
                owner.activity.nicknameLayout.visible(View.GONE);
                owner.activity.passwordInput.toView(EditText.class).setHint("请输入密码");
                owner.activity.repasswordLayout.visible(View.GONE);
                owner.activity.$.toast("请输入您的密码");
            }
            else {
                owner.activity.$.alert("首次登录账号需要注册，请确认后继续。");
                //账号不存在，显示昵称、重复密码
                owner.activity.passwordInput.toView(EditText.class).setHint("请设置密码");
                owner.activity.nicknameLayout.visible(View.VISIBLE);
                owner.activity.repasswordLayout.visible(View.VISIBLE);
            }
        }
        else {
            owner.activity.$.toast(result.getMessage());
        }
    }
}
