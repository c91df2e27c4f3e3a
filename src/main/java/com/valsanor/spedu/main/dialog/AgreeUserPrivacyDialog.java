/*
 * Shows a two-panel consent dialog. The home panel holds links to the user agreement and privacy
 * policy plus agree and decline buttons. Tapping a link sets the title, loads that document's HTML
 * into the web view and swaps to the document panel, and the back icon swaps back. Either button
 * reports the choice to the optional listener and then dismisses.
 */
package com.valsanor.spedu.main.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valsanor.spedu.R;
import com.valsanor.spedu.b.b_2;
import com.valsanor.spedu.b.c.b.a_2;
import com.valsanor.spedu.main.ProElement;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.MQManager;

public class AgreeUserPrivacyDialog extends BaseDialog {

    @MQBindElement(R.id.tv_user)
    ProElement tv_user;

    @MQBindElement(R.id.tv_privacy)
    ProElement tv_privacy;

    @MQBindElement(R.id.btn_no_agree)
    ProElement btn_no_agree;

    @MQBindElement(R.id.btn_agree)
    ProElement btn_agree;

    @MQBindElement(R.id.wv_privacy)
    ProElement wv_privacy;

    @MQBindElement(R.id.ll_privacy)
    ProElement ll_privacy;

    @MQBindElement(R.id.ll_home)
    ProElement ll_home;

    @MQBindElement(R.id.iv_back)
    ProElement iv_back;

    @MQBindElement(R.id.tv_title)
    ProElement tv_title;

    /**
     * May be null, and then both buttons still dismiss the dialog but report nothing.
     */
    OnAgreeListener onAgreeListener;

    public AgreeUserPrivacyDialog(MQManager mq) {
        super(mq, R.style.MQActionSheetDialog);
    }

    @Override
    protected int onLayout() {
        return R.layout.dialog_agree_user_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts on the home panel with the document panel hidden, the same state the back icon
        // restores.
        ll_home.visible(View.VISIBLE);
        ll_privacy.visible(View.GONE);

        wv_privacy.webResponsive();

        // Read once and captured by both link handlers below, which each load one of its HTML
        // strings.
        a_2 appConfig = b_2.q($).a();

        iv_back.click(param ->{
            ll_home.visible(View.VISIBLE);
            ll_privacy.visible(View.GONE);
        });

        tv_user.click(param -> {
            tv_title.text("用户协议");
            ll_home.visible(View.GONE);
            ll_privacy.visible(View.VISIBLE);
            wv_privacy.webLoadHtml(appConfig.m0());
        });

        tv_privacy.click(param -> {
            tv_title.text("隐私政策");
            ll_home.visible(View.GONE);
            ll_privacy.visible(View.VISIBLE);
            wv_privacy.webLoadHtml(appConfig.N());
        });

        btn_no_agree.click(param -> {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            if (onAgreeListener != null) onAgreeListener.onResult(false);
            dismiss();
        });

        btn_agree.click(param -> {
            if (onAgreeListener != null) onAgreeListener.onResult(true);
            dismiss();
        });
    }

    /**
     * Returns false for every key without acting on it, so the back key gets no handling of its
     * own here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    /**
     * Receives true from the agree button and false from the decline button, once per press.
     */
    public interface OnAgreeListener {
        void onResult(boolean agree);
    }
}
