/*
 * Exposes Java methods to page JavaScript in the in-app browser through @JavascriptInterface. The
 * navigation calls start detail, player or login screens from the current BaseActivity2. The load
 * callbacks register a listener and fire its event, so the WebBrowserActivity2 view work runs in
 * LoadDoneListener, LoadErrorListener, LoadSuccessListener or LoginListener rather than in the
 * bridge call itself. showFooterMessage and openWebPage set the footer and header text of the
 * refresh view, and openExternalUrl uses both.
 */
package com.valsanor.cadedu.auth.impl;

import android.webkit.JavascriptInterface;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.XRefreshViewHeader;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.page.WebBrowserActivity2;

import java.util.ArrayList;

import m.query.main.MQManager;
import m.query.manager.MQJavaScriptManager;

public class WebBridge extends MQJavaScriptManager {
    AuthService authService;

    public WebBridge(MQManager manager) {
        super(manager);
        // The auth service is built once per bridge and used only by openUrlInApp.
        this.authService = ApiServiceFactory.create(this.$).newAuthService();
    }

    /**
     * Finds the XRefreshView inside the web layout and sets its custom footer's text. An exception
     * from the lookup or the casts is printed and swallowed, and a null activity does nothing.
     */
    void showFooterMessage(String message) {
        try {
            WebBrowserActivity2 activity = this.$.getActivity(WebBrowserActivity2.class);
            if (activity != null)
                ((XRefreshViewFooter) ((XRefreshView) activity.getWebLayout().toView(XRefreshView.class)).getCustomFooterView(XRefreshViewFooter.class)).setMessage(message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @JavascriptInterface
    public void article(String articleId) {
        ArticleDetailActivity3.start(this.$.getActivity(BaseActivity2.class), articleId);
    }

    @JavascriptInterface
    public void file(String resourceId) {
        ResourceDetailActivity.open(this.$.getActivity(BaseActivity2.class), resourceId);
    }

    @JavascriptInterface
    public void fireEvent(String eventName) {
        this.$.fireEvent(eventName);
    }

    @JavascriptInterface
    public void lesson(String lessonId) {
        LessonPlayerActivity2.start(this.$.getActivity(BaseActivity2.class), lessonId);
    }

    @JavascriptInterface
    public void loadDone() {
        // Registering and then firing the listener keeps every view update inside
        // LoadDoneListener.onEvent; loadError, loadSuccess and login follow the same pattern.
        this.$.setEvent("", new LoadDoneListener(this));
        this.$.fireEvent("", true);
    }

    @JavascriptInterface
    public void loadError(String message) {
        this.$.setEvent("", new LoadErrorListener(this, message));
        this.$.fireEvent("", true);
    }

    @JavascriptInterface
    public void loadSuccess() {
        this.$.setEvent("", new LoadSuccessListener(this));
        this.$.fireEvent("", true);
    }

    @JavascriptInterface
    public void login() {
        this.$.setEvent("", new LoginListener(this));
        this.$.fireEvent("", true);
    }

    void openExternalUrl(String message) {
        // The header text is set first and then the footer text, both to the same message.
        openWebPage(message);
        showFooterMessage(message);
    }

    @JavascriptInterface
    public void openUrlInApp(String url) {
        // Goes to AuthService.openWebPage, not to this class's openWebPage, which only sets header
        // text.
        this.authService.openWebPage(url);
    }

    /**
     * Uses the same lookup as showFooterMessage but sets the custom header's text; failures are
     * printed and swallowed.
     */
    void openWebPage(String message) {
        try {
            WebBrowserActivity2 activity = this.$.getActivity(WebBrowserActivity2.class);
            if (activity != null)
                ((XRefreshViewHeader) ((XRefreshView) activity.getWebLayout().toView(XRefreshView.class)).getCustomHeaderView(XRefreshViewHeader.class)).setMessage(message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Opens the image viewer on the given list of images at the given position
    @JavascriptInterface
    public void showImage(String urls, int position) {
        String[] urlArray = urls.split("");
        ArrayList<String> urlList = new ArrayList<String>();
        for (String url : urlArray)
            urlList.add(url);
        com.awen.photo.photopick.controller.PhotoPagerConfig.Builder builder = new com.awen.photo.photopick.controller.PhotoPagerConfig.Builder(this.$.getActivity());
        builder.setBigImageUrls(urlList);
        // The position indexes into urlList, whose entries come from the split string.
        builder.setPosition(position);
        builder.setSavaImage(true);
        builder.build();
    }
}
