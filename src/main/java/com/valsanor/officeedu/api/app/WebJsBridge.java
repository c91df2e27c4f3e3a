/*
 * Exposes methods to page JavaScript in the app's web view and routes them to native screens and
 * UI. The article, file, lesson, URL and image calls start their screens directly. The load-state
 * and login calls register a listener under the empty event name and fire it right away, so their
 * UI work runs through the event manager. Refresh header and footer text is set through the web
 * browser activity only when it is present.
 */
package com.valsanor.officeedu.api.app;

import android.webkit.JavascriptInterface;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.XRefreshViewHeader;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.activity.WebBrowserActivity2;
import com.valsanor.officeedu.api.ServiceFactory;

import java.util.ArrayList;

import m.query.main.MQManager;
import m.query.manager.MQJavaScriptManager;

public class WebJsBridge extends MQJavaScriptManager {

    /**
     * APP客户端接口
     */
    AccountStore appClient;

    public WebJsBridge(MQManager manager) {
        super(manager);
        this.appClient = ServiceFactory.createFactory($).accountStore();
    }

    /**
     * 设置尾部提示
     *
     * @param message 语句
     */
    void setFooterMessage(String message) {
        // Exceptions while reaching the refresh view or its custom footer are printed and
        // swallowed, so the caller returns normally.
        try {
            WebBrowserActivity2 act = $.getActivity(WebBrowserActivity2.class);   // 获取网页Activity
            if (act != null) {
                act.getWebLayout().toView(XRefreshView.class).getCustomFooterView(XRefreshViewFooter.class).setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开文章
     *
     * @param article 文章
     */
    @JavascriptInterface
    public void article(String article) {
        // The string from the page is passed unchanged to the article screen, which reads it.
        ArticleDetailActivity3.launch($.getActivity(BaseActivity2.class), article);
    }

    /**
     * 设置头部提示
     *
     * @param message 语句
     */
    void setHeaderMessage(String message) {
        // The header is reached the same way as the footer, and fails the same quiet way.
        try {
            WebBrowserActivity2 act = $.getActivity(WebBrowserActivity2.class);    // 获取网页Activity
            if (act != null) {
                act.getWebLayout().toView(XRefreshView.class).getCustomHeaderView(XRefreshViewHeader.class).setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置刷新提示
     *
     * @param message 语句
     */
    void setRefreshMessage(String message) {
        // Header and footer receive the same text. Each setter is skipped when the web browser
        // activity is absent.
        this.setHeaderMessage(message);
        this.setFooterMessage(message);
    }

    /**
     * 打开文件
     *
     * @param file 文件
     */
    @JavascriptInterface
    public void file(String file) {
        ResourceDetailActivity.start($.getActivity(BaseActivity2.class), file);
    }

    /**
     * 前端触发事件
     *
     * @param name 名称
     */
    @JavascriptInterface
    public void fireEvent(String name) {
        // Passes the page-chosen event name to the event manager, so a page can fire any listener
        // registered under that name.
        $.fireEvent(name);
    }

    /**
     * 打开课程
     *
     * @param lesson 课程
     */
    @JavascriptInterface
    public void lesson(String lesson) {
        LessonPlayerActivity2.launch($.getActivity(BaseActivity2.class), lesson);
    }

    /**
     * 页面加载完成
     */
    @JavascriptInterface
    public void loadDone() {
        // The listener is registered under the empty event name and fired at once. loadError,
        // loadSuccess and login use that same name, each with its own listener.
        $.setEvent("", new LoadDoneListener(this));
        $.fireEvent("", true);
    }

    /**
     * 页面加载发生错误
     *
     * @param message 语句
     */
    @JavascriptInterface
    public void loadError(String message) {
        // The message is captured in the listener and only shown in the header and footer when the
        // event runs.
        $.setEvent("", new LoadErrorListener(this, message));
        $.fireEvent("", true);
    }

    /**
     * 页面加载成功
     */
    @JavascriptInterface
    public void loadSuccess() {
        $.setEvent("", new LoadSuccessListener(this));
        $.fireEvent("", true);
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void login() {
        $.setEvent("", new LoginListener(this));
        $.fireEvent("", true);
    }

    /**
     * 在应用内打开网页
     *
     * @param url Url
     */
    @JavascriptInterface
    public void openUrlInApp(String url) {
        this.appClient.openInApp(url);
    }

    /**
     * 查看某篇新闻所有图片的方法
     */
    @JavascriptInterface
    public void showImage(String 所有图片地址, final int 点击的图片的下标) {
        // Image URLs arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two entries.
        // The index selects the image shown first.
        String[] split = 所有图片地址.split(",");
        ArrayList<String> bigPicList = new ArrayList<>();
        for (String url : split) {
            bigPicList.add(url);
        }

        // The gallery builder takes the activity from the manager, not the web browser screen
        // lookup used elsewhere in this class.
        com.awen.photo.photopick.controller.PhotoPagerConfig.Builder builder = new com.awen.photo.photopick.controller.PhotoPagerConfig.Builder($.getActivity());
        builder.setBigImageUrls(bigPicList);
        builder.setPosition(点击的图片的下标);
        // URLs, start position and image saving are all set before build is called.
        builder.setSavaImage(true);
        builder.build();
    }
}
