/*
 * Resource detail screen, opened with the id in "KEY_ID". On every onResume it reloads the
 * resource, so the page refreshes each time the user returns. ResourceLoadCallback stores the
 * result in resourceData and calls inView, which fills the views, sets the collect state and
 * attaches the download and collect listeners again. download copies the URL, adds a hit and
 * offers to send the URL to QQ. onInit resets the state holder and starts the "200" event, and
 * onDestroy ends it.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.net.api.StateHolder;
import com.valsanor.officeedu.model.bean.ArticleDetailBean;
import com.valsanor.officeedu.app.GoldInfoElement;

/**
 * 详情界面
 */
public class ResourceDetailActivity extends AppRatingActivity {

    ResourceApi collectService;

    @MQBindElement(R.id.tv_collection)
    GoldInfoElement collectionText;

    @MQBindElement(R.id.iv_collection)
    GoldInfoElement collectionIcon;

    @MQBindElement(R.id.iv_pic)
    GoldInfoElement picImage;

    @MQBindElement(R.id.tv_title)
    GoldInfoElement titleText;

    // 查看详情用户昵称
    @MQBindElement(R.id.tv_user_nickname)
    GoldInfoElement userNicknameText;

    @MQBindElement(R.id.tv_download_count)
    GoldInfoElement downloadCountText;

    @MQBindElement(R.id.ll_collect)
    GoldInfoElement collectLayout;

    @MQBindElement(R.id.rl_download)
    GoldInfoElement downloadButton;

    StateHolder resourceService;
    /**
     * Null until the first load succeeds; inView, updateCollect and download all read it.
     */
    ArticleDetailBean resourceData;

    // 启动详情界面
    public static void start(BaseActivity2 activity, String id) {
        Intent intent = new Intent(activity, ResourceDetailActivity.class);
        // The id goes in under "KEY_ID", which getId reads back.
        intent.putExtra("KEY_ID", id);

        activity.startActivityAnimate(intent);
    }

    // 下载，确认发送QQ
    public void download() {

        final String downloadUrl = this.resourceData.downloadUrl();

        // The URL is copied before the dialog appears, so it is on the clipboard even if the user
        // picks "一会儿再说".
        this.$.clipboardText(downloadUrl);

        // A hit is added on every download tap, whatever the user picks in the dialog.
        ServiceFactory.createFactory($).lessonApi().addHit(this.getId());

        this.$.confirm("提示：",
                "下载地址已经复制，您现在要发送到QQ吗？",
                "发送到QQ",
                "一会儿再说",
                new SendToQqListener(this, downloadUrl),
                new EmptyAlertListener(this));
    }

    public String getId() {
        return getIntent().getStringExtra("KEY_ID");
    }

    void inView() {

        // A load can finish after the screen has begun closing; in that case nothing is drawn.
        if (isFinishing()) {
            return;
        }

        this.picImage.loadImageFadeIn(this.resourceData.imageUrl());
        this.titleText.text(this.resourceData.title());

        updateCollect();

        if (this.resourceData.author() != null) {
            this.userNicknameText.text(this.resourceData.author().nickname());
        } else {
            // With no author, the nickname is left as is and the account store's config is loaded
            // with a null argument.
            ServiceFactory.createFactory($).accountStore().loadConfig(null);
        }

        // For example, a count of 12 shows as "12人下载".
        this.downloadCountText.text(this.resourceData.downloadCount() + "人下载");
        this.resourceData.countView();

        // These listeners are attached again on each render, and renders repeat on each resume.
        this.downloadButton.click(new ResourceDownloadListener(this));
        this.collectLayout.click(new ResourceCollectListener(this));
    }

    void loadData(boolean refresh) {

        // Every call opens loading, and ResourceLoadCallback closes it only on success.
        this.$.openLoading();
        ServiceFactory.createFactory($).loader().load(this.getId(), new ResourceLoadCallback(this, refresh));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceFactory.createFactory($).settingsApi().endEvent("200", "进入秘籍页面");
    }

    @Override
    protected void onInit() {
        resourceService = ServiceFactory.createFactory($).stateHolder();
        collectService = ServiceFactory.createFactory($).resourceApi();
        showNavBar(this.$.stringResId(R.string.resource_detail_title), true);

        ServiceFactory.createFactory($).settingsApi().startEvent("200", "进入秘籍页面");

        resourceService.reset();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_resource;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first show and on each return, with refresh false, so no automatic download
        // happens here.
        this.loadData(false);

    }

    // 更新收藏信息
    void updateCollect() {

        // The icon and text both follow isCollected, so they always change together.
        if (this.resourceData.isCollected()) {
            this.collectionIcon.image(R.mipmap.icon_star_collect_full);
            this.collectionText.text("已收藏");
        } else {
            this.collectionText.text("收藏");
            this.collectionIcon.image(R.mipmap.icon_star_collect);
        }
    }

}
