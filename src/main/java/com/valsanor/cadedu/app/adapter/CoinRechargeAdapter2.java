/*
 * Lists RechargeItem packages with a plus-prefixed gold amount, a title and an image. Each row's
 * action area is bound to a RechargeClickListener that starts an order for that item.
 */
package com.valsanor.cadedu.app.adapter;

import android.widget.ImageView;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.RechargeItem;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CoinRechargeAdapter2 extends MQRecyclerViewAdapter<CoinRechargeAdapter2.CoinRechargeViewHolder, RechargeItem> {

    public CoinRechargeAdapter2(MQManager $) {
        super($);
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_recharge;
    }

    @Override
    public void onBind(CoinRechargeViewHolder holder, int position, RechargeItem item) {
        // A plus sign is prefixed, so a gold value of 60 shows as +60.
        holder.coin.text("+" + item.getGold());
        holder.title.text(item.getTitle());
        // The image is loaded by converting the bound element to its ImageView and wrapping that
        // view in a new element, rather than by calling loadImageFadeIn on the holder field as the
        // other adapters do.
        ImageView toView = holder.image.toView(ImageView.class);
        $.element(toView).loadImageFadeIn(item.getImage());
        holder.action.click(new RechargeClickListener(this, item));
    }

    public static class CoinRechargeViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder {

        @MQBindElement(R.id.tv_coin)
        GoldElement coin;

        @MQBindElement(R.id.tv_title)
        GoldElement title;

        @MQBindElement(R.id.iv_image)
        GoldElement image;

        @MQBindElement(R.id.rl_action)
        GoldElement action;

        protected CoinRechargeViewHolder() {
            super(null);
        }
    }
}
