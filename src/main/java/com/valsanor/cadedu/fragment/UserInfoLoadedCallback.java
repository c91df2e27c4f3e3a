/*
 * Fills the My header once the user service's onOpen call returns, reaching the fragment through
 * its LoginStateCallback parent. A pending result draws the full profile. A success result only
 * shows its message in an alert. Any other result falls back to the logged-out view through
 * vistor().
 */
package com.valsanor.cadedu.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.OrderInfo;

import m.query.main.optimize.MQCircleTransform;

class UserInfoLoadedCallback implements ResultCallback {
	final LoginStateCallback	parent;

	UserInfoLoadedCallback(LoginStateCallback p0) {
		this.parent = p0;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isPending()) {
			this.parent.fragment.userDescript.visible(View.GONE);
			this.parent.fragment.userDescript.text(this.parent.fragment.$.stringResId(R.string.user_description));
			this.parent.fragment.vipBox.visible(View.VISIBLE);

			// The profile comes from the user service's currentPage(), not from the result object.
			OrderInfo orderInfo = this.parent.fragment.user.currentPage();
			// Center-crop followed by MQCircleTransform loads the avatar into the bound ImageView
			// as a cropped circle.
			com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().centerCrop().transform(new MQCircleTransform());

			com.bumptech.glide.RequestBuilder<Drawable> s = this.parent.fragment.$.imageRequestManager().load(orderInfo.getAvatarUrl());
			s.apply(requestOptions);
			s.into(this.parent.fragment.avatar.toImageView());

			this.parent.fragment.userName.text(orderInfo.getNickname());
			// Example: a gold count of 25 and 3 resource coins give a gold label of 25 and a
			// remaining-coins line of 3.
			this.parent.fragment.goldNum.text(orderInfo.getGoldCount() + "个");
			this.parent.fragment.scoreText.text("剩余" + orderInfo.getResourceCoins() + "个资源币");

			// Only the VIP icon and text depend on isVip(). The box opens the exchange page
			// through VipClickListener in both cases.
			if (orderInfo.isVip()) {
				this.parent.fragment.vipIcon.image(R.mipmap.icon_yes_vip);
				this.parent.fragment.vipText.text(this.parent.fragment.$.stringResId(R.string.vip_description));
			} else {
				this.parent.fragment.vipIcon.image(R.mipmap.icon_no_vip);
				this.parent.fragment.vipText.text(this.parent.fragment.$.stringResId(R.string.vip_kt_description));
			}

			this.parent.fragment.vipBox.click(new VipClickListener(this));
		} else if (result.isSuccess()) {
			this.parent.fragment.$.alert(result.getMessage());
		} else {
			this.parent.fragment.vistor();
		}
	}
}
