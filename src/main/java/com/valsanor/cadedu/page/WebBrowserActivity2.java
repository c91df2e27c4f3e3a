/*
 * In-app browser screen that opens a URL or, when none is given, raw HTML passed in the intent.
 * Each navigation goes through href, which records currentUrl, loads it and rereads its query to
 * set pull-down, pull-up and load-more behaviour. Listener classes in this package handle the
 * events. WebUrlClient routes link clicks to href or to a new window. WebRefreshListener reloads
 * the page or calls its loadData script. WebLoadFinishListener fills in a missing title, and the
 * back key walks web history before closing.
 */
package com.valsanor.cadedu.page;

import android.content.Intent;
import android.view.KeyEvent;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.a.config.AppSettings;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.auth.impl.WebBridge;

import java.util.Map;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.web.MQWebLayout;

public class WebBrowserActivity2 extends ReviewBaseActivity {

    @MQBindElement(R.id.wlMain)
    MQElement webLayoutElement;

    /**
     * Page scripts reach this object under the name AppSettings.appTag.
     */
    WebBridge jsBridge;

    /**
     * The last URL passed to href, which is not necessarily the intent URL. Pull refresh reloads
     * this value.
     */
    String currentUrl = "";

    /**
     * The title from the intent. When it is blank, WebLoadFinishListener uses the page's own
     * title.
     */
    String title = "";

    // 是否启用下拉刷新，在一些特殊的网页需要禁用此功能
    void enablePull() {
        // All three pull settings move together. They are disabled when disablePull=1 or the
        // lowercased URL contains one of the listed host or path fragments, and enabled otherwise.
        // For example, ...?id=5&disablePull=1 turns pull-down and pull-up off and makes load-more
        // silent.
        Map<String, String> urlParams = $.util().url().params(currentUrl);
        if (
                // 页面参数指定禁用下拉刷新
                urlParams.containsKey("disablePull") && urlParams.get("disablePull").equals("1") ||
                        // 地址包含相应特征时同样禁用
                        currentUrl.toLowerCase().indexOf("tuan.site.example") >= 0 || currentUrl.toLowerCase().indexOf("/zhuanjia/service/mastercomments") >= 0 || currentUrl.toLowerCase().indexOf("sns.site.example") >= 0) {
            webLayoutElement.toView(MQWebLayout.class).setEnableScrollPullDown(false);
            webLayoutElement.toView(MQWebLayout.class).setEnableScrollPullUp(false);
            webLayoutElement.toView(MQWebLayout.class).setSilenceLoadMore(true);
        } else {
            webLayoutElement.toView(MQWebLayout.class).setEnableScrollPullDown(true);
            webLayoutElement.toView(MQWebLayout.class).setEnableScrollPullUp(true);
            webLayoutElement.toView(MQWebLayout.class).setSilenceLoadMore(false);
        }
    }

    public MQElement getWebLayout() {
        return this.webLayoutElement;
    }

    /**
     * currentUrl is set first because enablePull reads it. Setting it later would apply the
     * previous page's pull settings.
     */
    void href(String url) {
        currentUrl = url;
        webLayoutElement.webLoadUrl(url);
        // 每次跳转URL时都根据参数判定当前网页是否启用下拉（上拉）刷新
        enablePull();
        // 支持上拉加载更多
        supportLoadMore(url);
    }

    @Override
    protected void onInit() {

        showNavBar();

        // 显示关闭按钮
        showNavBarLeftButton(R.mipmap.nav_icon_close, new WebCloseListener(this));

        jsBridge = ApiServiceFactory.create($).newFileService();

        Intent intent = getIntent();
        // Either extra may be absent. refreshUrl prefers the URL and falls back to the HTML.
        String url = intent.getStringExtra("STRING_EXTRA_URL");
        String html = intent.getStringExtra("STRING_EXTRA_HTML");

        title = intent.getStringExtra("STRING_EXTRA_TITLE");
        // The title shown in the nav bar is cut to 26 characters.
        setNavBarTitle($.util().str().cut(title, 26));

        MQWebLayout webLayout = webLayoutElement.toView(MQWebLayout.class);
        webLayout.setRefreshEnable(true);

        // Set before the refresh listener and refreshUrl, which both read currentUrl.
        currentUrl = url;
        // 触发下拉操作时，如果webView已经是显示的Web地址，那么将自动转入到刷新操作，否则进入源html的加载操作
        webLayout.setOnPullRefreshListener(new WebRefreshListener(this, html));

        webLayoutElement.webOnLoadFinishListener(new WebLoadFinishListener(this));

        // 剪切图片或者是拍摄新的图片完成之后的触发操作
        webLayoutElement.webOnCutImageListener(new ImageCutListener(this));

        // 注册网页 JS 接口
        webLayout.getWebView().webJSInterface(jsBridge, AppSettings.appTag);

        // 通过加载的URL动态判定此地址是否需要支持上拉加载更多的效果
        supportLoadMore(url);

        // 加载一个全新的URL处理类，它将处理页面内超链接的两种方式
        webLayoutElement.webViewClient(new WebUrlClient(this));

        // 优先加载URL，否则加载HTML
        refreshUrl(currentUrl, html);
    }

    /**
     * The back key is consumed here. It steps back in web history, or closes the screen when there
     * is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.webViewBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_web_browser;
    }

    void open(String url) {
        // 在新窗口中打开
        ApiServiceFactory.create($).newCacheHelper().openUrl(url);
    }

    void refreshUrl(String url, String html) {
        // Marks loading as incomplete before every load, whether URL or HTML.
        webLayoutElement.toView(MQWebLayout.class).setLoadComplete(false);
        // A blank URL loads the HTML instead. That path does not change currentUrl or the pull
        // settings.
        if ($.util().str().isNotBlank(url)) {
            $.util().log().debug(WebBrowserActivity2.class, "current web view url = " + url);
            this.href(url);
        } else {
            webLayoutElement.webLoadHtml(html);
        }
    }

    void supportLoadMore(String url) {
        // 通过加载的URL动态判定此地址是否需要支持上拉加载更多的效果
        boolean enableloadmore = false;
        Map<String, String> urlParams = $.util().url().params(url);
        // Only the exact value 1 turns it on. An absent or different value leaves both load-more
        // flags off.
        if (urlParams.containsKey("enableloadmore") && urlParams.get("enableloadmore").equals("1")) {
            enableloadmore = true;
        }
        webLayoutElement.loadMoreEnable(enableloadmore);
        // 设置静默加载更多时可以开启自动加载更多
        webLayoutElement.toView(MQWebLayout.class).setAutoLoadMore(enableloadmore);
    }

    public void webViewBack() {
        if (webLayoutElement.webCanGoBack()) {
            webLayoutElement.webGoBack();
        } else {
            this.finish();
        }
    }
}
