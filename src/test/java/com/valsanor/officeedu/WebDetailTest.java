/*
 * Tests the in-app browser, its JavaScript bridge registered as YP, and the resource and goods
 * detail screens. browser opens a url through the account store's openInApp and returns the
 * started screen from CoinsTest.next. pullAndLoadMore sends a downward drag to the web layout,
 * records whether a refresh started, stops it, then triggers load more; the url flags decide which
 * of the two has an effect. The rest of the tests call bridge methods and screen start methods
 * directly, then check the screens they open, the toasts and the clipboard.
 */
package com.valsanor.officeedu;

import static com.valsanor.officeedu.CoinsTest.clipboard;
import static com.valsanor.officeedu.MainScreenTest.press;
import static com.valsanor.officeedu.MainScreenTest.alert;
import static com.valsanor.officeedu.CoinsTest.main;
import static com.valsanor.officeedu.CoinsTest.next;
import static com.valsanor.officeedu.CoinsTest.root;
import static com.valsanor.officeedu.CoinsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import com.awen.photo.PhotoPagerActivity;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.activity.TaobaoDetailActivity;
import com.valsanor.officeedu.activity.WebBrowserActivity2;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.api.app.WebJsBridge;

import m.query.main.MQManager;
import m.query.widget.web.MQWebLayout;

/** The in-app browser, its JS bridge, and the resource and goods detail screens. */
public class WebDetailTest extends AppTestCase {

    /** The in-app browser on the url, opened the way the app opens links in-app. */
    static WebBrowserActivity2 browser(Activity from, String url) throws Exception {
        ServiceFactory.createFactory(new MQManager(from)).accountStore().openInApp(url);
        return next(from);
    }

    static WebView webView(WebBrowserActivity2 browser) {
        return ((MQWebLayout) browser.findViewById(R.id.wlMain)).webView();
    }

    /** Drags down over the browser's page, then asks for more as reaching the page's end does; answers if it refreshed. */
    static boolean pullAndLoadMore(WebBrowserActivity2 browser) {
        MQWebLayout layout = browser.findViewById(R.id.wlMain);
        // Down at y 0 and up at y 400 nine milliseconds later, a 400-pixel pull.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 0, 400, 0));
        boolean refreshed = layout.isRefreshing();
        layout.stopRefresh();
        layout.startLoadMore();
        return refreshed;
    }

    @Test
    public void inAppBrowser() throws Exception {
        // disablePull=1 turns off pull-down refresh and enableloadmore=1 turns on load more, which
        // the next two assertions check.
        String url = SERVER.baseUrl() + "portal/page/art_detail?isapp=1&id=101&disablePull=1&enableloadmore=1&app=9";
        WebBrowserActivity2 browser = browser(main(null), url);
        WebView web = webView(browser);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(pullAndLoadMore(browser)); // no pull-down; load more asks the page for data
        assertEquals("javascript:loadData(false);", shadowOf(web).getLastLoadedUrl());

        // Called directly because the shadowed WebView never finishes a page on its own. The first
        // 26 characters of the title must then appear as a line of screen text; substring throws
        // if the title is shorter.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(texts(root(browser)).contains(web.getTitle().substring(0, 26) + "\n"));

        String link = SERVER.baseUrl() + "portal/page/art_detail?isapp=1&id=102";
        // A plain link returns true and loads in the same view; adding openNewWindow=1 starts a
        // new browser with the url in STRING_EXTRA_URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link + "&openNewWindow=1");
        assertEquals(link + "&openNewWindow=1", shadowOf(browser).getNextStartedActivity().getStringExtra("STRING_EXTRA_URL"));

        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void jsBridgeCalls() throws Exception {
        // Without disablePull, the pull-down reloads the same url.
        WebBrowserActivity2 browser = browser(main(null), SERVER.baseUrl() + "portal/page/share_app?isapp=1&uid=0");
        WebJsBridge yp = (WebJsBridge) shadowOf(webView(browser)).getJavascriptInterface("YP");
        assertTrue(pullAndLoadMore(browser)); // pull-down reloads; no load more
        assertEquals(SERVER.baseUrl() + "portal/page/share_app?isapp=1&uid=0", shadowOf(webView(browser)).getLastLoadedUrl());

        // The comma-separated urls are split into the pager's list, and 1 becomes the starting
        // position.
        yp.showImage("http://img.example/a.png,http://img.example/b.png", 1);
        Intent pager = shadowOf(browser).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.example/a.png", "http://img.example/b.png"),
                pager.getStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS));
        assertEquals(1, pager.getIntExtra(PhotoPagerActivity.EXTRA_POSITION, 0));

        yp.openUrlInApp("http://page.example/x");
        assertEquals("http://page.example/x", shadowOf(browser).getNextStartedActivity().getStringExtra("STRING_EXTRA_URL"));

        // A file id opens the resource detail screen with that id passed in KEY_ID.
        yp.file("401");
        Intent file = shadowOf(browser).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("401", file.getStringExtra("KEY_ID"));
    }

    @Test
    public void resourceDetail() throws Exception {
        MainActivity main = main("13912000011");
        // Id 999 does not exist: the screen shows a toast and finishes itself.
        ResourceDetailActivity.start(main, "999");
        ResourceDetailActivity missing = next(main);
        waitToast("内容不存在或已删除");
        assertTrue(missing.isFinishing());

        ResourceDetailActivity.start(main, "401");
        ResourceDetailActivity detail = next(main);
        waitUntil(() -> texts(root(detail)).contains("Excel模板合集\n资源君\n"));
        // (?s) lets .* match across newlines; \d+ matches whatever download count the backend
        // returns.
        assertTrue(texts(root(detail)).matches("(?s).*资源君\n\\d+人下载\n收藏\n下载\n.*"));

        // Collect toggles: the first tap collects, the second removes it and the label reverts.
        detail.findViewById(R.id.ll_collect).performClick();
        waitToast("收藏成功");
        assertTrue(texts(root(detail)).contains("已收藏"));
        detail.findViewById(R.id.ll_collect).performClick();
        waitToast("已取消收藏");
        assertTrue(texts(root(detail)).contains("\n收藏\n"));

        detail.findViewById(R.id.rl_download).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("下载地址已经复制，您现在要发送到QQ吗？", alert());
        // The file url is copied to the clipboard before the dialog asks to send it.
        assertEquals(SERVER.baseUrl() + "static/file/401.zip", clipboard());
        press(AlertDialog.BUTTON_POSITIVE);
        // No chat app is installed, so the positive button ends with the failure toast.
        assertEquals("发送失败，请确认是否安装QQ应用。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetail() throws Exception {
        MainActivity main = main(null);
        TaobaoDetailActivity.start(main, "501");
        TaobaoDetailActivity goods = next(main);
        waitUntil(() -> texts(root(goods)).contains("Office快捷键鼠标垫\n¥19.90\n浏览量 "));

        goods.findViewById(R.id.rl_buy).performClick();
        // The loading overlay is shown at the moment the buy link is opened.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rl_taobao_loading).getVisibility());
        Intent buy = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertTrue(buy.getDataString(), buy.getDataString().contains("id=501"));
    }
}
