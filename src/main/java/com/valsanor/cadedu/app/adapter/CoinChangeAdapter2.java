/*
 * Lists CoinChangeItem exchange offers with name, gold cost, description and image, and attaches a
 * CoinChangeClickListener to each row's button. The confirmRequired flag given to the constructor
 * is read later by that listener to pick the confirm listeners. The log service obtained here is
 * read by those confirm listeners to make the exchange call.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.CoinChangeItem;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ItemCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class CoinChangeAdapter2 extends MQRecyclerViewAdapter<CoinChangeAdapter2.CoinChangeViewHolder, CoinChangeItem> {

    /**
     * Read by CoinChangeClickListener. True routes the confirmation to onInitById via
     * ExchangeConfirmListener; false routes it to onEnterById via GoldExchangeConfirmListener.
     */
    boolean confirmRequired;
    ItemCallback goldService;

    public CoinChangeAdapter2(MQManager $, boolean confirmRequired) {
        super($);
        this.confirmRequired = confirmRequired;
        // Created once per adapter and shared by every row's listeners, rather than built on each
        // click.
        this.goldService = ApiServiceFactory.create($).newLogService();
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_change;
    }

    @Override
    public void onBind(CoinChangeViewHolder holder, int position, CoinChangeItem item) {
        holder.name.text(item.getName());
        holder.detail.text("消耗金币 " + item.getGold());
        holder.description.text(item.getDescription());
        holder.image.loadImageFadeIn(item.getImage());
        holder.changeButton.click(new CoinChangeClickListener(this, item));
    }

    public static class CoinChangeViewHolder extends MQRecyclerViewAdapter.MQRecyclerViewHolder {

        @MQBindElement(R.id.tv_name)
        GoldElement name;

        @MQBindElement(R.id.tv_description)
        GoldElement description;

        @MQBindElement(R.id.tv_detail)
        GoldElement detail;

        @MQBindElement(R.id.iv_change_image)
        GoldElement image;

        @MQBindElement(R.id.btn_change)
        GoldElement changeButton;

        protected CoinChangeViewHolder() {
            super(null);
        }
    }

}
