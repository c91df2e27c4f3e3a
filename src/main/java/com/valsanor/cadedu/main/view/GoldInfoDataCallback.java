/*
 * Fills the gold info card when the user info request ends, then tells the card's optional
 * listener. On the isPending() branch, data is read back from view.infoService.pageInfo(), not
 * from the result object. That branch writes gold, nickname, round avatar, VIP line and
 * resource-coin count. On the other branch the listener gets null and the result message is shown
 * as a toast.
 */
package com.valsanor.cadedu.main.view;

import android.graphics.drawable.Drawable;

import com.valsanor.cadedu.data.model.CachedAuthResult;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

import m.query.main.optimize.MQCircleTransform;

class GoldInfoDataCallback implements ResultCallback {
    
    final GoldInfoView view;
    
    GoldInfoDataCallback(GoldInfoView view) {
        this.view = view;
    }

    @Override
    public void onResult(ApiResult result) {
        // 请求完成
        if (result.isPending()) {
            CachedAuthResult c = view.infoService.pageInfo();

            // A gold value of 120 renders as "120个金币"; the resource-coin line below follows the
            // same pattern, e.g. "剩余5个资源币".
            view.goldCoinText.text(c.getUser().getGold()
                    + "个金币");
            view.nicknameText.text(c.getUser().getNickname());
            // 圆形头像
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop()
                    .transform(new MQCircleTransform());
            com.bumptech.glide.RequestBuilder<Drawable> request = view.$
                    .imageRequestManager().load(c.getUser().getAvatar());
            request.apply(options);
            request.into(view.avatarView.toImageView());
            // Each branch sets both text and colour, so a card reloaded from VIP to non-VIP or
            // back never keeps the other state's colour.
            if (c.getUser().isVip()) {
                view.vipStatusText.text("已开通VIP会员");
                view.vipStatusText.textColor(view.$.util().color().parse("#d39b15"));
            } else {
                view.vipStatusText.textColor(view.$.util().color().parse("#888888"));
                view.vipStatusText.text("未开通VIP会员");
            }
            view.downloadScoreText.text("剩余" + c.getUser().getResourceCoin()
                    + "个资源币");

            // listener is read when the result arrives, so a listener registered after reload()
            // but before the response is still called.
            if (view.listener != null) {
                view.listener.onInfoLoaded(c);
            }
        } else {
            // A null argument is how a listener learns the request ended on the non-success
            // branch.
            if (view.listener != null) {
                view.listener.onInfoLoaded(null);
            }
            view.$.toast(result.getMessage());
        }
    }
    
}
