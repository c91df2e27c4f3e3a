/*
 * Goods detail screen, opened with the id in "KEY_ID". The id is loaded once in onInit, not on
 * each resume. GoodsLoadCallback stores the Article in goodsData and calls inView, which fills the
 * image, title, view count and price and attaches the buy listener. The loading overlay is hidden
 * in onInit and again on each onResume, and its click handler does nothing.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;
import android.view.View;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.app.GoldInfoElement;

public class TaobaoDetailActivity extends AppRatingActivity {

    @MQBindElement(R.id.rl_taobao_loading)
    GoldInfoElement loadingView;

    @MQBindElement(R.id.iv_image)
    GoldInfoElement imageView;

    @MQBindElement(R.id.tv_click)
    GoldInfoElement clickText;
    @MQBindElement(R.id.tv_titile)
    GoldInfoElement titleText;

    @MQBindElement(R.id.tv_price)
    GoldInfoElement priceText;

    @MQBindElement(R.id.rl_buy)
    GoldInfoElement buyButton;

    /**
     * Set by GoodsLoadCallback before inView is called.
     */
    Article goodsData;

    public static void start(BaseActivity2 activity, String id) {
        Intent intent = new Intent(activity, TaobaoDetailActivity.class);
        intent.putExtra("KEY_ID", id);
        activity.startActivityAnimate(intent);
    }

    public String getId() {
        return this.getIntent().getStringExtra("KEY_ID");
    }

    void inView() {

        this.imageView.loadImageFadeIn(this.goodsData.imageUrl());
        this.titleText.text(this.goodsData.title());
        // For example, a view count of 5 shows as "浏览量 5次".
        this.clickText.text("浏览量 " + this.goodsData.viewCount() + "次");

        // The price text is "¥" followed by the show() result of the detail.
        this.priceText.text("¥" + this.goodsData.detail().show());
        this.buyButton.click(new GoodsBuyListener(this));
    }

    void loadData() {

        this.$.openLoading();
        final String id = this.getId();
        ServiceFactory.createFactory($).lessonApi().loadArticleDetail(id, true, new GoodsLoadCallback(this, id));
    }

    @Override
    protected void onInit() {

        this.loadingView.visible(View.GONE);
        // Taps on the overlay reach a handler that does nothing.
        this.loadingView.click(new EmptyClickListener(this));

        showNavBar("商品详情", true);

        this.loadData();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_tao_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the overlay again each time the screen comes back.
        this.loadingView.visible(View.GONE);
    }
}
