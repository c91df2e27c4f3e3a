/*
 * Applies a course fetch to LessonPlayerActivity2. The loading indicator is closed only when
 * showLoading is set, matching callers that opened it. A result where isPending() is true stores
 * the course. isFlag() then chooses between a full setup of player, fragments and purchase state,
 * or a lighter refresh of purchase state and outline. Any other result shows the message and
 * finishes the activity.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.model.data.CourseInfo;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;

class LoadResultCallback implements ResultCallback {
    final LessonPlayerActivity2 activity;
    final boolean showLoading;

    LoadResultCallback(LessonPlayerActivity2 activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(ApiResult result) {
        if (this.showLoading) {
            this.activity.$.closeLoading();
        }
        if (result.isPending()) {
            this.activity.course = result.getData(CourseInfo.class);
            if (result.isFlag()) {
                this.activity.initVideoPlayer();
                this.activity.initFragments();
                this.activity.updateNeedBuy();
            } else {
                this.activity.updateNeedBuy();
                this.activity.updateOutline();
            }
        } else {
            this.activity.$.toast(result.getMessage());
            this.activity.finish();
        }
    }
}
