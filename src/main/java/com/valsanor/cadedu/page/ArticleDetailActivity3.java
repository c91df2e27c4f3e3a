/*
 * Shows a guide article's title and author avatar for an id passed in the start intent. onInit
 * prepares the services, reports page start and adds a record for the id. Each onResume requests
 * the article with an ArticleDetailCallback, which either stores the article and calls inView or
 * finishes the page. Page start and page end are reported under the same code and label in onInit
 * and onDestroy.
 */
package com.valsanor.cadedu.page;

import android.content.Intent;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;
import com.valsanor.cadedu.callback.Stateful;

import m.query.annotation.MQBindElement;
import m.query.main.optimize.MQCircleTransform;

/**
 * 攻略详情界面
 *
 */
public class ArticleDetailActivity3 extends ReviewBaseActivity {

    /**
     * 启动信息
     */
    public static void start(BaseActivity2 activity, String id) {
        Intent intent = new Intent(activity, ArticleDetailActivity3.class);
        // The id is stored under KEY_ID, the same key getId reads back.
        intent.putExtra("KEY_ID", id);
        activity.startActivityAnimate(intent);
    }

    /**
     * 界面元素
     */
    @MQBindElement(R.id.tv_title)
    GoldElement titleView;
    @MQBindElement(R.id.iv_author_avatar)
    GoldElement avatarView;

    /**
     * 加载数据信息
     */
    boolean loading = false;

    /**
     * 文章对象
     */
    Article article;

    /**
     * 数据接口
     */
    Stateful detailService;
    ListCallback articleService;

    /**
     * 获取传递的参数
     */
    public String getId() {
        // Returns null when the page was started without a KEY_ID extra.
        return getIntent().getStringExtra("KEY_ID");
    }

    /**
     * 页面显示
     */
    void inView() {
        //界面已关闭，停止操作
        if (isFinishing()) {
            // inView runs from the load callback, so it stops if the page is already closing; past
            // this point article and its user must not be null.
            return;
        }

        /**
         * 界面信息
         */
        titleView.text(article.getTitle());

        /**
         * 图片加载参数
         */
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.avatar_default)
                .transform(
                        new MQCircleTransform()
                );

        /**
         * 获取图片加载系统
         */
        $.imageRequestManager().load(article.getUser().getAvatar()).apply(options).into(avatarView.toImageView());
    }

    /**
     * 销毁界面
     */
    @Override
    protected void onDestroy() {
        // Reports page end with the same code and label given to onPageStart in onInit.
        super.onDestroy();

        /**
         * 设置界面加载信息
         */
        ApiServiceFactory.create($)
                .newSettingsService()
                .onPageEnd("300", "进入攻略页面");
    }

    /**
     * 加载数据信息
     */
    @Override
    protected void onInit() {
        /**
         * 数据服务接口
         */
        detailService = ApiServiceFactory.create($)
                .newSessionService();

        /**
         * 数据服务
         */
        articleService = ApiServiceFactory.create($)
                .newCourseService();

        /**
         * 加载导航栏
         */
        showNavBar("攻略详情", true);

        /**
         * 设置界面加载信息
         */
        ApiServiceFactory.create($)
                .newSettingsService()
                .onPageStart("300", "进入攻略页面");

        /**
         * 界面来源记录
         */
        ApiServiceFactory.create($)
                .newAccountService()
                .addRecord(getId());

        /**
         * 值重置
         */
        detailService.release();
    }

    /**
     * 加载布局文件信息
     */
    @Override
    protected int onLayout() {
        return R.layout.activity_article_detail;
    }

    /**
     * 执行加载
     */
    @Override
    protected void onResume() {
        // The loading flag is set only on the first resume, so only that call opens the dialog and
        // passes true to loadArticle; later resumes reload silently with false. Example: the first
        // resume passes true, and coming back from another page passes false.
        super.onResume();

        /**
         * 加载数据
         */
        boolean ad = false;

        /**
         * 加载数据
         */
        if (!loading) {
            //加载数据
            ad = true;

            //加载对话框
            $.openLoading();

            //设置标志位
            loading = true;
        }

        //开始加载数据
        ApiServiceFactory.create($)
                .newAccountService()
                .loadArticle(
                        getId(),
                        ad,
                        new ArticleDetailCallback(this)
                );
    }

}
