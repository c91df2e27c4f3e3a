/*
 * In-app browser. onInit reads a URL, raw HTML and a title from intent extras. It then wires
 * listener classes for pull refresh, load finish, image cutting, link interception and a
 * JavaScript bridge. Finally it loads the URL, or the HTML when the URL is blank. Every navigation
 * through href stores currentUrl and recomputes the pull and load-more behaviour from that URL's
 * query string. The listener classes read currentUrl, pageTitle and webElement directly. The back
 * key steps back through web history before closing the screen, while the nav bar close button
 * closes it at once.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.common.config.AppConfig;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.api.app.WebJsBridge;

import java.util.Map;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.web.MQWebLayout;

public class WebBrowserActivity2 extends AppRatingActivity {

    @MQBindElement(R.id.wlMain)
    MQElement webElement;

    /**
     * href updates this before each load, so a pull refresh reloads the page now showing, not the
     * first one.
     */
    String currentUrl = "";
    String pageTitle = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key down event is consumed here, so the default activity back handling never
        // sees it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            webViewBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    void enablePull() {
        Map<String, String> urlParams = $.util().url().params(currentUrl);
        boolean needDisablePull = false;
        // The URL is lowercased before the substring checks, so host and path matches ignore case.
        // The page templates in ApiUrls carry disablePull=1, so those pages open with pull
        // disabled.
        if ((urlParams.containsKey("disablePull") && urlParams.get("disablePull").equals("1"))
                || currentUrl.toLowerCase().indexOf("tuan.community.example") >= 0
                || currentUrl.toLowerCase().indexOf("/zhuanjia/service/mastercomments") >= 0
                || currentUrl.toLowerCase().indexOf("sns.community.example") >= 0)
            needDisablePull = true;
        if (needDisablePull) {
            webElement.toView(MQWebLayout.class).setEnableScrollPullDown(false);
            webElement.toView(MQWebLayout.class).setEnableScrollPullUp(false);

            webElement.toView(MQWebLayout.class).setSilenceLoadMore(true);

        } else {
            webElement.toView(MQWebLayout.class).setEnableScrollPullDown(true);
            webElement.toView(MQWebLayout.class).setEnableScrollPullUp(true);

            webElement.toView(MQWebLayout.class).setSilenceLoadMore(false);
        }
    }

    void href(String url) {
        currentUrl = url;

        webElement.webLoadUrl(currentUrl);

        enablePull();
        supportLoadMore(url);
    }

    public MQElement getWebLayout() {
        return webElement;
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_web_browser;
    }

    WebJsBridge jsBridge;

    @Override
    protected void onInit() {
        showNavBar();
        showNavBarLeftButton(R.mipmap.nav_icon_close, new FinishClickListener(this));

        jsBridge = ServiceFactory.createFactory($).webJsBridge();

        Intent intent = getIntent();
        String url = intent.getStringExtra("STRING_EXTRA_URL");
        String html = intent.getStringExtra("STRING_EXTRA_HTML");

        pageTitle = intent.getStringExtra("STRING_EXTRA_TITLE");
        this.setNavBarTitle($.util().str().cut(pageTitle, 26));

        MQWebLayout webLayout = webElement.toView(MQWebLayout.class);
        webLayout.setRefreshEnable(true);

        currentUrl = url;

        // These listeners are installed before the refreshUrl call at the end, so the first load
        // already reports load finish and link clicks to them.
        webLayout.setOnPullRefreshListener(new PageRefreshListener(this, html));
        webElement.webOnLoadFinishListener(new WebLoadFinishListener(this));
        webElement.webOnCutImageListener(new CutImageListener(this));
        // AppConfig.logTag is passed along with the bridge, so renaming the log tag also changes
        // this registration.
        webLayout.getWebView().webJSInterface(jsBridge, AppConfig.logTag);

        supportLoadMore(url);

        webElement.webViewClient(new PageWebViewClient(this));

        refreshUrl(currentUrl, html);
    }

    void open(String url) {
        ServiceFactory.createFactory($).accountStore().openInApp(url);
    }

    void supportLoadMore(String url) {
        Map<String, String> map = $.util().url().params(url);
        // Only enableloadmore=1 turns load more on. For example, ?enableloadmore=0 or a missing
        // key switches off both load more and auto load.
        if (map.containsKey("enableloadmore") && map.get("enableloadmore").equals("1")) {
            this.webElement.loadMoreEnable(true);
            this.webElement.toView(MQWebLayout.class).setAutoLoadMore(true);
        } else {
            this.webElement.loadMoreEnable(false);
            this.webElement.toView(MQWebLayout.class).setAutoLoadMore(false);
        }
    }

    void refreshUrl(String url, String html) {
        // Resets the layout's load-complete flag before any new load starts.
        this.webElement.toView(MQWebLayout.class).setLoadComplete(false);

        if ($.util().str().isNotBlank(url)) {
            $.util().log().debug(WebBrowserActivity2.class,
                    "current web view url = " + url);

            href(url);
        } else {
            this.webElement.webLoadHtml(html);
        }
    }


    public void webViewBack() {
        if (this.webElement.webCanGoBack()) {
            this.webElement.webGoBack();
        } else {
            finish();
        }
    }
}
