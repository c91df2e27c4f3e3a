/*
 * Handles the reply to the account check started by AccountCheckClickListener: it closes the
 * loading dialog and, on success, moves the login form from the account step to the password step,
 * or else toasts the reply message. The Boolean read from the reply is stored in the activity's
 * registerMode, and LoginButtonClickListener later reads it to choose between logging in and
 * registering.
 */
package com.valsanor.cadedu.page;

import android.view.View;
import android.widget.EditText;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class AccountCheckCallback implements ResultCallback {

    final AccountCheckClickListener holder;

    AccountCheckCallback(AccountCheckClickListener holder) {
        this.holder = holder;
    }

    /**
     * On success the account button row is hidden and nextBox is shown. When the stored flag is
     * true, the nickname and repeat-password boxes are hidden and the hint asks for the password.
     * Otherwise an alert is shown and both boxes appear.
     */
    @Override
    public void onResult(ApiResult result) {
        //关闭加载对话框
        holder.activity.$.closeLoading();

        //结果判断
        if (result.isPending()) {
            //隐藏检查用户信息按钮
            holder.activity.nextButtonLayout.visible(View.GONE);

            //显示下一页的信息
            holder.activity.nextBox.visible(View.VISIBLE);

            //判断模式(注册模式/登录模式)
            holder.activity.registerMode = result.getData(Boolean.class);

            //登录模式
            if (holder.activity.registerMode) {
                //隐藏昵称
                holder.activity.nicknameBox.visible(View.GONE);

                //输入密码
                holder.activity.passwordInput
                        .toView(EditText.class)
                        .setHint("请输入密码");

                //隐藏重复密码
                holder.activity.repasswordBox.visible(View.GONE);

                //提示信息
                holder.activity.$.toast("请输入您的密码");
            } else {
                //提示信息
                holder.activity.$.alert(
                        "首次登录账号需要注册，请确认后继续。"
                );

                //输入密码
                holder.activity.passwordInput
                        .toView(EditText.class)
                        .setHint("请设置密码");

                //显示昵称
                holder.activity.nicknameBox.visible(View.VISIBLE);

                //显示重复密码
                holder.activity.repasswordBox.visible(View.VISIBLE);
            }
        } else {
            holder.activity.$.toast(result.getMessage());
        }
    }
}
