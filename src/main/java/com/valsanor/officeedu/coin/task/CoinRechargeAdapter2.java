/*
 * Binds RechargeItem rows with a gold amount, title and image. Tapping the action area runs a
 * RechargeClickListener that starts an order for that row's item.
 */
package com.valsanor.officeedu.coin.task;

import android.widget.ImageView;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.entity.RechargeItem;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CoinRechargeAdapter2 extends MQRecyclerViewAdapter<CoinRechargeAdapter2.CoinRechargeHolder, RechargeItem> {
    public CoinRechargeAdapter2(MQManager $) {
        super($);
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_recharge;
    }


    @Override
    public void onBind(CoinRechargeHolder holder, int position, RechargeItem data) {

        // The amount gets a plus-sign prefix, so a gold value of 60 reads "+60".
        holder.coinView.text("+" + data.getGold());
        holder.titleView.text(data.getTitle());
        // The image is loaded by unwrapping the bound element to an ImageView and wrapping it
        // again through the adapter's manager, rather than calling the holder element directly.
        ImageView imageView = holder.imageView.toView(ImageView.class);
        this.$.element(imageView).loadImageFadeIn(data.getImage());

        holder.actionArea.click(new RechargeClickListener(this, data));
    }


    public static class CoinRechargeHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.iv_image)
        GoldInfoElement imageView;

        @MQBindElement(R.id.tv_coin)
        GoldInfoElement coinView;

        @MQBindElement(R.id.tv_title)
        GoldInfoElement titleView;

        @MQBindElement(R.id.rl_action)
        GoldInfoElement actionArea;

        protected CoinRechargeHolder() {
            super(null);
        }
    }

}
