/*
 * Handles three outcomes. Success fills the avatar, name, coin counts and VIP box; an error result
 * shows its message; anything else drops back to the visitor header.
 */
package com.valsanor.officeedu.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

import m.query.main.optimize.MQCircleTransform;

/**
 * Second step of the profile load: it fills the logged-in header once loadUserInfo returns.
 */
class UserInfoCallback implements ResultCallback {

	final ProfileLoadCallback parent;
	
	UserInfoCallback(ProfileLoadCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(CallResult result) {
		if (result.isSuccess()) {
			MineFragment fragment = parent.fragment;

			// 设置用户绑定信息
			fragment.userDescriptText.visible(fragment.$.GONE);
			fragment.userDescriptText.text(fragment.$.stringResId(R.string.user_description));
			fragment.vipBox.visible(fragment.$.VISIBLE);

			// Header data is read from the user info held by CourseApi, not from the result
			// object.
			CourseStatus helper = fragment.userInfo.getUserInfo();

			// Crops the avatar to fill the view before MQCircleTransform runs on it.
			RequestOptions options = new RequestOptions().centerCrop().transform(new MQCircleTransform());
			
			RequestBuilder<Drawable> request = fragment.$.imageRequestManager().load(helper.avatarUrl());
			request.apply(options);
			request.into(fragment.avatarImage.toImageView());
			fragment.userNameText.text(helper.nickname());
			// getGoldCoin and remainingCoins give e.g. "3个" and "剩余120个资源币" for 3 and 120.
			fragment.myGoldNumText.text(helper.getGoldCoin() + "个");
			fragment.myScoreText.text("剩余" + helper.remainingCoins() + "个资源币");

			// VIP state selects both the icon and the string resource shown beside it.
			if (helper.isVip()) {
				fragment.vipIcon.image(R.mipmap.icon_yes_vip);
				fragment.vipText.text(fragment.$.stringResId(R.string.vip_description));
			} else {
				fragment.vipIcon.image(R.mipmap.icon_no_vip);
				fragment.vipText.text(fragment.$.stringResId(R.string.vip_kt_description));
			}

			// Tapping the VIP box opens the exchange page through LoginClickListener.
			fragment.vipBox.click(new LoginClickListener(this));
		} else if (result.isError()) {
			// On error the header is left as it was, and only the message is shown.
			parent.fragment.$.alert(result.getMessage());
		} else {
			parent.fragment.vistor();
		}
	}

}
