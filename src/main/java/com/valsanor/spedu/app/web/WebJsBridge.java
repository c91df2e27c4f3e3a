/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into native
 * work. That work covers opening URLs, showing an image pager, opening lesson, article or resource
 * screens, and reporting page load state. The load and login calls do not touch the UI directly:
 * each registers a listener with the manager and fires it at once. Those listeners then call back
 * into this bridge's refresh message helpers. The ConfigStore created in the constructor handles
 * in-app URL opening.
 */
package com.valsanor.spedu.app.web;

import android.webkit.JavascriptInterface;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.XRefreshViewHeader;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.main.activity.ArticleDetailActivity;
import com.valsanor.spedu.main.activity.BaseActivity;
import com.valsanor.spedu.main.activity.LessonPlayerActivity;
import com.valsanor.spedu.main.activity.ResourceActivity;
import com.valsanor.spedu.main.activity.WebBrowserActivity;

import java.util.ArrayList;

import m.query.main.MQManager;
import m.query.manager.MQJavaScriptManager;

public class WebJsBridge extends MQJavaScriptManager {

    ConfigStore configApi;

    public WebJsBridge(MQManager $) {
        super($);
        // Created once per bridge and reused for every openUrlInApp call.
        configApi = ApiServiceFactory.create($).newArticleApi();
    }

    //region JS
    @JavascriptInterface
    public void openUrlInApp(String url) {
        configApi.setChannel(url);
    }

    @JavascriptInterface
    public void showImage(String images, int index) {
        String[] arr = images.split("");
        final ArrayList<String> listImages = new ArrayList<>();
        for (String p : arr) {
            listImages.add(p);
        }
        // Show
        com.awen.photo.photopick.controller.PhotoPagerConfig.Builder builder = new com.awen.photo.photopick.controller.PhotoPagerConfig.Builder($.getActivity());
        builder.setBigImageUrls(listImages);
        // index selects the image the pager opens on; it is passed through with no range check
        // here.
        builder.setPosition(index);
        builder.setSavaImage(true);
        builder.build();
    }

    @JavascriptInterface
    public void loadSuccess() {
        // Registering and then firing under the same name hands the work to the manager's event
        // system. The listener then reaches the activity through this bridge's manager.
        $.setEvent("", new LoadSuccessListener(this));
        $.fireEvent("", true);
    }

    @JavascriptInterface
    public void loadDone() {
        $.setEvent("", new LoadDoneListener(this));
        $.fireEvent("", true);
    }

    @JavascriptInterface
    public void login() {
        $.setEvent("", new LoginRequestListener(this));
        $.fireEvent("", true);
    }

    @JavascriptInterface
    public void loadError(String message) {
        $.setEvent("", new LoadErrorListener(this, message));
        $.fireEvent("", true);
    }

    @JavascriptInterface
    public void file(String fileId) {
        // fileId is passed unchanged to ResourceActivity.open along with the current BaseActivity.
        ResourceActivity.open($.getActivity(BaseActivity.class), fileId);
    }

    @JavascriptInterface
    public void lesson(String lessonId) {
        BaseActivity activity = $.getActivity(BaseActivity.class);
        LessonPlayerActivity.open(activity, lessonId);
    }

    @JavascriptInterface
    public void article(String articleId) {
        BaseActivity activity = $.getActivity(BaseActivity.class);
        ArticleDetailActivity.open(activity, articleId);
    }

    @JavascriptInterface
    public void fireEvent(String actionName) {
        // Passes an event name chosen by the page to the manager, so native listeners registered
        // under that name run.
        $.fireEvent(actionName);
    }
    //endregion

    //region Load
    void setHeaderMessage(String message) {
        // Any exception while finding the refresh view or its header is caught and printed, so it
        // does not propagate back into the JavaScript call.
        try {
            WebBrowserActivity browserActivity = $.getActivity(WebBrowserActivity.class);
            if(browserActivity != null) {
                XRefreshViewHeader header = browserActivity.getWebLayout()
                        .toView(XRefreshView.class)
                        .getCustomHeaderView(XRefreshViewHeader.class);
                header.setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setFooterMessage(String message) {
        try {
            WebBrowserActivity browserActivity = $.getActivity(WebBrowserActivity.class);
            if(browserActivity != null) {
                XRefreshViewFooter footer = browserActivity.getWebLayout()
                        .toView(XRefreshView.class)
                        .getCustomFooterView(XRefreshViewFooter.class);
                footer.setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header and the footer are set by separate calls, each with its own try block, so a
     * failure in one still lets the other update.
     */
    void setRefreshMessage(String message) {
        setHeaderMessage(message);
        setFooterMessage(message);
    }
    //endregion
}
