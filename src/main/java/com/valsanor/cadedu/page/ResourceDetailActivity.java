/*
 * Resource detail page. The id arrives in the KEY_ID extra, and onResume reloads the detail
 * through loadData. ResourceDetailLoadCallback stores the result in resource, calls inView, and
 * calls download when asked. download copies the link, records a view and offers to send the link
 * to QQ. onInit and onDestroy log matching enter and exit events with code "200".
 */
package com.valsanor.cadedu.page;

import android.content.Intent;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.model.ResourceDetail;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;
import com.valsanor.cadedu.callback.Stateful;

import m.query.annotation.MQBindElement;

public class ResourceDetailActivity extends ReviewBaseActivity {

	ResourceDetail resource;

	Stateful detailService;
	ListCallback favoriteService;

	@MQBindElement(R.id.tv_collection)
	GoldElement collectionText;
	@MQBindElement(R.id.iv_collection)
	GoldElement collectionIcon;
	@MQBindElement(R.id.iv_pic)
	GoldElement coverView;
	@MQBindElement(R.id.tv_title)
	GoldElement titleView;
	@MQBindElement(R.id.tv_user_nickname)
	GoldElement userNameView;
	@MQBindElement(R.id.tv_download_count)
	GoldElement downloadCountView;

	public static void open(BaseActivity2 activity, String id) {
		// prepare data
		Intent intent = new Intent(activity, ResourceDetailActivity.class);
		intent.putExtra("KEY_ID", id);
		// start
		activity.startActivityAnimate(intent);
	}

	/**
	 * Must run after a successful load, since it reads the resource field.
	 */
	public void download() {
		String url = resource.getDownloadUrl();

		// copy to clip board.
		$.clipboardText(url);

		// add viewed records
		ApiServiceFactory.create($).newAccountService().recordView(getId());

		// share to qq
		$.confirm("提示：", "下载地址已经复制，您现在要发送到QQ吗？", "发送到QQ", "一会儿再说",
				new ShareQqConfirmListener(this, url), new EmptyDialogListener2(this));
	}

	public String getId() {
		return getIntent().getStringExtra("KEY_ID");
	}

	// 显示内容
	void inView() {
		// The load response can arrive after the page has started finishing; returning here keeps
		// views of a closing page untouched.
		if (isFinishing()) {
			return;
		}

		// 显示封面
		coverView.loadImageFadeIn(resource.getCoverUrl());
		// 标题
		titleView.text(resource.getTitle());
		// update collect
		updateCollect();
		// Without auth info, the nickname view keeps its current text and the cache helper's cache
		// is cleared instead.
		if (resource.getAuthInfo() != null) {
			userNameView.text(resource.getAuthInfo().load());
		} else {
			ApiServiceFactory.create($).newCacheHelper().clearCache();
		}

		// For example, a count of 12 shows as "12人下载".
		downloadCountView.text(resource.getDownloadCount() + "人下载");

		// count view
		resource.markViewed();
	}

	void loadData(boolean download) {
		/**
		 * load Resource detail.
		 */
		$.openLoading();

		ApiServiceFactory.create($).newMessageService()
				.loadResource(getId(), new ResourceDetailLoadCallback(this, download));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ApiServiceFactory.create($).newSettingsService().onPageExit("200", "进入秘籍页面");
	}

	@Override
	protected void onInit() {
		detailService = ApiServiceFactory.create($).newSessionService();
		favoriteService = ApiServiceFactory.create($).newCourseService();

		showNavBar($.stringResId(R.string.resource_detail_title), true);

		ApiServiceFactory.create($).newSettingsService().onPageEnter("200", "进入秘籍页面");

		detailService.release();
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_resource;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so returning to the page refreshes collect
		// state and counts; passing false skips the download prompt.
		loadData(false);
	}

	/**
	 * Shows resource.isCollected() through both the star icon and its label.
	 */
	void updateCollect() {
		if (resource.isCollected()) {
			collectionIcon.image(R.mipmap.icon_star_collect_full);
			collectionText.text("已收藏");
		} else {
			collectionText.text("收藏");
			collectionIcon.image(R.mipmap.icon_star_collect);
		}
	}
}
