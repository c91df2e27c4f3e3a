/*
 * Opens the share dialog for either an article or the app itself. onDownloaded fills the dialog
 * from the Article's title, link, description and picture and attaches a CoinShareListener, whose
 * completion goes through an event call. onFinished shares the app page, takes its texts from
 * string resources and attaches a ShareResultListener, which answers the callback directly. Each
 * call creates a new dialog and shows it on the manager's context.
 */
package com.valsanor.cadedu.c.presenter.impl;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.a.config.ApiUrls;
import com.valsanor.cadedu.net.ApiClient;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.DownloadCallback;
import com.valsanor.cadedu.core.response.callback.ResultCallback;
import com.valsanor.cadedu.data.entity.Article;

import m.query.main.MQManager;

public class ShareController extends ApiClient implements DownloadCallback {

    public ShareController(MQManager manager) {
        super(manager);
    }

    @Override
    public void onDownloaded(Article article, ResultCallback callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(article.getTitle());
        oks.setTitleUrl(article.getUrl());
        oks.setUrl(article.getUrl());
        // The description fills both the share text and the comment.
        oks.setText(article.getDescript());
        oks.setCallback(new CoinShareListener(this, callback));
        oks.setImageUrl(article.getPic());
        oks.setComment(article.getDescript());
        oks.show(manager.getContext());
    }

    @Override
    public void onFinished(ResultCallback callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(manager.stringResId(R.string.shape_app_title));
        // The share page URL defaults to id 0 and is rebuilt with currentPage().getId() only while
        // the request service reports hasNext(). The same URL then fills both the title link and
        // the target link.
        String shareUrl = manager.util().str().format(ApiUrls.sharePageUrl, 0);
        if (ApiServiceFactory.create(manager).newRequestService().hasNext()) {
            shareUrl = manager.util().str().format(ApiUrls.sharePageUrl, ApiServiceFactory.create(manager).newRequestService().currentPage().getId());
        }
        oks.setTitleUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setText(manager.stringResId(R.string.shape_app_desp));
        oks.setCallback(new ShareResultListener(this, callback));
        oks.setImageUrl("http://res.assets.example/upload/20190427/feb6a67b06b40ea7e5a22d58c5282378.png");
        oks.show(manager.getContext());
    }
}
