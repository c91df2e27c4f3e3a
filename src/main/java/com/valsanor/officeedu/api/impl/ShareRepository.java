/*
 * Builds and shows a OnekeyShare dialog either for the app or for one article, setting the title,
 * link, text and image before show. shareApp answers through ShareCallback with fixed messages.
 * shareArticle answers through ShareListener, whose completion also runs the share reward task.
 */
package com.valsanor.officeedu.api.impl;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.net.api.ResultApi;
import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQManager;

public class ShareRepository extends ApiClient implements ResultApi {

    public ShareRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void shareApp(final ResultCallback callback) {
        // The link defaults to sharePageUrl formatted with 0. It is replaced with the current
        // user's id when course().isLoggedIn().
        OnekeyShare oks=new OnekeyShare();

        //标题
        oks.setTitle(manager.stringResId(R.string.shape_app_title));

        String url= ApiUrls.sharePageUrl;
        url=manager.util().str().format(url,0);

        if (ServiceFactory.createFactory(manager).courseApi().isLoggedIn()){
            // getUserInfo() is called only after isLoggedIn() is true, so it is never read for
            // logged-out users.
            String id= ServiceFactory.createFactory(manager).courseApi().getUserInfo().getId();
            url= ApiUrls.sharePageUrl;
            url=manager.util().str().format(url,id);
        }

        // The same URL serves as both the title link and the page link.
        oks.setTitleUrl(url);

        //网址
        oks.setUrl(url);

        //描述
        oks.setText(manager.stringResId(R.string.shape_app_desp));
        oks.setCallback(new ShareCallback(this,callback));
        // The image is a fixed remote address, the same on every app share.
        oks.setImageUrl("http://res.example/upload/20190427/8f8d7defbbacdb942ff78aeee20debcc.png");

        //启动分享
        oks.show(manager.getContext());
    }

    @Override
    public void shareArticle(Article post, final ResultCallback callback) {
        OnekeyShare oks=new OnekeyShare();

        //标题
        oks.setTitle(post.getTitle());

        //标题网址
        oks.setTitleUrl(post.getUrl());
        //网址
        oks.setUrl(post.getUrl());


        //描述
        oks.setText(post.getDescription());
        oks.setCallback(new ShareListener(this,callback));
        // All share fields come from the post; its description fills both the text and the
        // comment.
        oks.setImageUrl(post.getImageUrl());
        //评论
        oks.setComment(post.getDescription());
        oks.show(manager.getContext());
    }
}
