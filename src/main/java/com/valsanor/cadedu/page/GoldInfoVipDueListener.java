/*
 * Fills the VIP due label when the gold info header finishes loading. A VIP account shows its due
 * date in parentheses; any other case, including a null result, clears the text.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.data.model.CachedAuthResult;
import com.valsanor.cadedu.main.view.GoldInfoView;

class GoldInfoVipDueListener implements GoldInfoView.GoldInfoListener {

	final CoinChangeActivity2 page;

	GoldInfoVipDueListener(CoinChangeActivity2 page) {
		this.page = page;
	}

	@Override
	public void onInfoLoaded(CachedAuthResult ar) {
		if (ar != null && ar.getVipInfo().isVip()) {
			page.vipDueView.text("（VIP到期时间：" + ar.getVipInfo().getVipDueDate() + "）");
		} else {
			page.vipDueView.text("");
		}
	}
}
