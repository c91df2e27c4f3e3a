/*
 * Copies the order credential to the system clipboard as plain text and confirms this with a
 * toast.
 */
package com.valsanor.officeedu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import m.query.main.MQElement;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.bean.PayInfo;

// 复制充值凭证
class CopyCredentialListener implements MQElement.MQOnClickListener {

    final CoinOrderCallback owner;
    final PayInfo credential;

    CopyCredentialListener(CoinOrderCallback owner, PayInfo credential) {
        this.owner = owner;
        this.credential = credential;
    }

    @Override
    public void onClick(MQElement element) {

        // The "707" click event is logged before the copy, so it is recorded whatever the copy
        // does.
        ServiceFactory.createFactory(this.owner.activity.$).settingsApi().logEvent("707", "点击复制充值凭证");

        ClipboardManager clipboard = (ClipboardManager) this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the credential string is copied; "Label" is just the clip's description.
        ClipData clip = ClipData.newPlainText("Label", this.credential.credential());
        clipboard.setPrimaryClip(clip);

        this.owner.activity.$.toast("充值凭证复制成功，请尽快发送给客服处理！");
    }
}
