/*
 * Fills a GoldInfoView once a user-info request finishes. On success it reads the account now held
 * by the view's course API and writes the coin count, nickname, circular avatar, VIP line and
 * resource-coin count, then passes the account to the view's loadListener. On failure it passes
 * null instead and shows the result message as a toast.
 */
package com.valsanor.officeedu.main.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.UserAccount;

import m.query.main.optimize.MQCircleTransform;

class UserInfoLoadListener implements ResultCallback {
    final GoldInfoView infoView;

    UserInfoLoadListener(GoldInfoView goldInfoView) {
        this.infoView = goldInfoView;
    }

    @Override
    public void onResult(CallResult result) {
        if (result.isSuccess()) {

            // The account is read from the repository rather than from the result, which is used
            // here only for its success flag and message.
            UserAccount account = infoView.userInfoRepository.getAccount();
            infoView.goldCoinText.text(account.getUser().getGoldCoin() + "个金币");

            infoView.nicknameText.text(account.getUser().getNickname());

            // Center-crop and the circle transform together produce a round avatar filling the
            // image view.
            RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new MQCircleTransform());
            RequestBuilder<Drawable> rb = infoView.$.imageRequestManager().load(account.getUser().getAvatar());
            rb.apply(requestOptions);
            rb.into(infoView.avatarView.toImageView());

            // Both branches set the text and the colour, gold for VIP and grey otherwise, so a
            // later reload that changes status updates both.
            if (account.getUser().isVip()) {
                infoView.vipStatusText.text("已开通VIP会员");
                infoView.vipStatusText.textColor(infoView.$.util().color().parse("#d39b15"));
            } else {
                infoView.vipStatusText.textColor(infoView.$.util().color().parse("#888888"));
                infoView.vipStatusText.text("未开通VIP会员");
            }

            infoView.downloadScoreText.text("剩余" + account.getUser().getResourceCoin() + "个资源币");

            // The listener runs only after every field has been filled.
            if (null != infoView.loadListener) {
                infoView.loadListener.onLoad(account);
            }
        } else {
            if (null != infoView.loadListener) {
                infoView.loadListener.onLoad(null);
            }
            infoView.$.toast(result.getMessage());
        }
    }
}
