/*
 * Sends the given text to QQ when the user confirms the dialog.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.common.util.QQShareUtils;

import m.query.module.alert.MQAlert;

// 发送到QQ
class SendToQqListener implements MQAlert.MQOnClickListener {

    final ResourceDetailActivity owner;
    /**
     * The download URL from ResourceDetailActivity.download.
     */
    final String content;

    SendToQqListener(ResourceDetailActivity owner, String content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onClick() {

        boolean result = QQShareUtils.sendText(this.owner.$.getContext(), this.content);

        // A false result is reported as QQ possibly not being installed.
        if (!result)
            this.owner.$.toast("发送失败，请确认是否安装QQ应用。");
    }
}
