/*
 * Home content container holding the banner and two recommendation lists. refreshContent reloads
 * all three and then decides whether the file list may be shown. onInit adds no work of its own,
 * so refreshContent is the reload entry point.
 */
package com.valsanor.mtedu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valsanor.mtedu.R;
import com.valsanor.mtedu.main.AppElement;
import com.valsanor.mtedu.manager.ManagerFactory;
import com.valsanor.mtedu.manager.response.ApiResponse;
import com.valsanor.mtedu.manager.response.callback.ResponseCallback;
import com.valsanor.mtedu.model.entity.ResourceStatus;

import m.query.annotation.MQBindElement;
import m.query.widget.base.MQLinearLayout;

public class HomeContentView extends MQLinearLayout {
    public HomeContentView(Context context) {
        super(context);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }

    @Override
    public void onInit() {

    }

    @MQBindElement(R.id.banner)
    AppElement banner;

    @MQBindElement(R.id.hrv_lesson)
    AppElement lessonList;

    @MQBindElement(R.id.hrv_file)
    AppElement fileList;

    public void refreshContent() {
        banner.toView(HomeBannerView.class).loadBanners();
        // lessonList and fileList are both HomeRecommendView; which data each shows depends on its
        // own mode attribute from the layout.
        lessonList.toView(HomeRecommendView.class).loadRecommends();
        fileList.toView(HomeRecommendView.class).loadRecommends();
        // The file list is hidden before the status request and becomes visible only if the
        // request succeeds and reports resources as not hidden. A failed request leaves it hidden.
        fileList.visible(GONE);
        ManagerFactory.instance($).appManager().getResourceStatus(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    ResourceStatus status = response.getResult(ResourceStatus.class);
                    if (!status.isResourceHidden()) {
                        fileList.visible(VISIBLE);
                        return;
                    }
                }
                fileList.visible(GONE);
            }
        });
    }
}
