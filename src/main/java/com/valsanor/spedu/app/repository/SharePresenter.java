/*
 * Opens the OnekeyShare dialog, either for an article or for the app itself. Article shares use
 * ShareRewardListener, which reports a share task before answering the caller. App shares use
 * ShareListener, which answers directly.
 */
package com.valsanor.spedu.app.repository;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valsanor.spedu.R;
import com.valsanor.spedu.api.ApiUrls;
import com.valsanor.spedu.app.ApiClient;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.app.service.api.AuthApi;
import com.valsanor.spedu.app.service.api.ResourceApi;
import com.valsanor.spedu.model.response.ArticleModel;

import m.query.main.MQManager;

public class SharePresenter extends ApiClient implements AuthApi {

    public SharePresenter(MQManager manager) {
        super(manager);
    }

    @Override
    public void shareArticle(ArticleModel item, ResultCallback callback) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(item.getTitle());
        // The detail URL serves as both the title link and the shared link, and the excerpt serves
        // as both the text and the comment.
        share.setTitleUrl(item.getDetailUrl());
        share.setUrl(item.getDetailUrl());
        share.setText(item.getExcerpt());
        share.setCallback(new ShareRewardListener(this, callback));
        share.setImageUrl(item.getImage());
        share.setComment(item.getExcerpt());
        // 启动分享GUI
        share.show(manager.getContext());
    }

    @Override
    public void shareApp(ResultCallback callback) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(manager.stringResId(R.string.shape_app_title));
        // Anonymous users share the page formatted with 0. Logged-in users get their own user id
        // in the same template; for example, id 42 takes the place of the 0.
        String shareUrl = manager.util().str().format(ApiUrls.sharePage, 0);
        ResourceApi loginState = ApiServiceFactory.create(manager).newResourceApi();
        // A second resource service is created to read the user, while the first one serves only
        // the login check.
        if (loginState.isLogin())
            shareUrl = manager.util().str().format(ApiUrls.sharePage, ApiServiceFactory.create(manager)
                    .newResourceApi().getUser().getId());
        share.setTitleUrl(shareUrl);
        share.setUrl(shareUrl);
        share.setText(manager.stringResId(R.string.shape_app_desp));
        share.setCallback(new ShareListener(this, callback));
        // The same fixed remote image is the thumbnail for every app share.
        share.setImageUrl("http://res.example/upload/20190420/87c7306532b8da7f27a8e723539a7f3b.png");
        share.show(manager.getContext());
    }
}
