/*
 * Binds ExchangeItem rows with name, gold cost, description and image, and gives each exchange
 * button its own ExchangeClickListener holding that row's item. The listener and its confirm
 * actions read vipMode and userModel from this adapter, and the constructor sets both.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.UserApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.model.entity.ExchangeItem;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

/**
 * Adapter for the gold exchange list. vipMode is fixed at construction and decides whether
 * confirmed exchanges go through changeVip or changeDownloadCoin.
 */
public class CoinChangeAdapter2 extends MQRecyclerViewAdapter<CoinChangeAdapter2.CoinChangeHolder, ExchangeItem> {

    boolean vipMode = false;

    public CoinChangeAdapter2(MQManager $, boolean vipMode) {
        super($);
        this.vipMode = vipMode;

        // One UserApi is created per adapter and shared by the confirm action of every row.
        userModel = ServiceFactory.createFactory($).userApi();
    }

    UserApi userModel;

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_change;
    }

    @Override
    public void onBind(CoinChangeHolder holder, int position, ExchangeItem data) {


        holder.nameView.text(data.getName());
        // The cost is shown as the raw gold value, while the confirm dialog shows its absolute
        // value.
        holder.detailView.text("消耗金币 " + data.getGold());
        holder.descriptionView.text(data.getDescription());
        holder.imageView.loadImageFadeIn(data.getImage());
        // A new listener is made on each bind, so a click always refers to the item now shown in
        // this row.
        holder.exchangeButton.click(new ExchangeClickListener(this, data));
    }

    public static class CoinChangeHolder extends MQRecyclerViewHolder {

        @MQBindElement(R.id.btn_change)
        GoldInfoElement exchangeButton;

        @MQBindElement(R.id.iv_change_image)
        GoldInfoElement imageView;

        @MQBindElement(R.id.tv_name)
        GoldInfoElement nameView;

        @MQBindElement(R.id.tv_detail)
        GoldInfoElement detailView;

        @MQBindElement(R.id.tv_description)
        GoldInfoElement descriptionView;

        protected CoinChangeHolder() {
            super(null);
        }
    }

}
