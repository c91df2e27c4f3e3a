/*
 * Product detail page. open() passes the id in KEY_ID. onInit hides the loading overlay, gives it
 * an empty click handler and loads the detail once. ResourceLoadCallback then stores the Article
 * and calls inView to fill the image, title, view count and price.
 */
package com.valsanor.cadedu.page;

import android.content.Intent;
import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;

public class TaobaoDetailActivity extends ReviewBaseActivity {

	Article resource;

	@MQBindElement(R.id.rl_taobao_loading)
	GoldElement loadingView;
	@MQBindElement(R.id.iv_image)
	GoldElement coverView;
	@MQBindElement(R.id.tv_click)
	GoldElement clickView;
	@MQBindElement(R.id.tv_titile)
	GoldElement titleView;
	@MQBindElement(R.id.tv_price)
	GoldElement priceView;

	public static void open(BaseActivity2 activity, String id) {
		Intent intent = new Intent(activity, TaobaoDetailActivity.class);
		intent.putExtra("KEY_ID", id);
		activity.startActivityAnimate(intent);
	}

	public String getId() {
		return getIntent().getStringExtra("KEY_ID");
	}

	/**
	 * Expects resource to be set. The price text puts ¥ before the result of getDetail().load(),
	 * so a value of 9.9 shows as ¥9.9.
	 */
	void inView() {
		coverView.loadImageFadeIn(resource.getImageUrl());
		titleView.text(resource.getTitle());
		clickView.text("浏览量 " + resource.getViewCount() + "次");
		priceView.text("¥" + resource.getDetail().load());
	}

	void loadData() {
		$.openLoading();

		String id = getId();

		ApiServiceFactory.create($).newAccountService().loadDetail(id, true, new ResourceLoadCallback(this, id));
	}

	@Override
	protected void onInit() {
		loadingView.visible(View.GONE);
		loadingView.click(new EmptyClickListener(this));

		showNavBar("商品详情", true);

		loadData();
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_tao_detail;
	}

	@Override
	protected void onResume() {
		// Loading runs only from onInit, so a resume only resets the overlay to hidden.
		super.onResume();
		// reset loading view status
		loadingView.visible(View.GONE);
	}
}
