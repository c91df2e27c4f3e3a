/*
 * Click handler for the order page's copy text. It logs a click event, copies the order id to the
 * system clipboard as plain text, and shows a toast asking the user to send it to customer
 * service.
 */
package com.valsanor.cadedu.page;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valsanor.cadedu.data.model.ChargeOrder;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class CopyCredentialClickListener implements MQElement.MQOnClickListener {

	final OrderDetailCallback orderCallback;
	final ChargeOrder orderInfo;

	CopyCredentialClickListener(OrderDetailCallback orderCallback, ChargeOrder orderInfo) {
		this.orderCallback = orderCallback;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(MQElement element) {
		ApiServiceFactory.create(orderCallback.page.$).newSettingsService()
				.onClickEvent("707", "点击复制充值凭证");

		ClipboardManager cm = (ClipboardManager) orderCallback.page.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label "Label" only describes the clip; the pasted content is the order id.
		ClipData mClipData = ClipData.newPlainText("Label", orderInfo.getOrderId());
		cm.setPrimaryClip(mClipData);
		orderCallback.page.$.toast("充值凭证复制成功，请尽快发送给客服处理！");
	}
}
