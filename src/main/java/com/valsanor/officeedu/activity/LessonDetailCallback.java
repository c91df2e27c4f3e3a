package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class LessonDetailCallback implements ResultCallback
{

    final LessonPlayerActivity2 activity;
    final boolean loading;

    LessonDetailCallback(LessonPlayerActivity2 activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResult(CallResult result) {
        // Closes the dialog only when this request opened it.
        if(loading) activity.$.closeLoading();

        if(result.isSuccess()) {
            activity.lessonData = result.getData(ConfigBean.class);

            // Quiet results also build the player and fragments; other results refresh the buy
            // state, the detail tab and the outline without setting the player up again.
            if(result.isQuiet()) {
                activity.initVideoPlayer();
                activity.initFragments();
                activity.updateNeedBuy();
            } else {
                activity.updateNeedBuy();
                if(activity.outlineAdapter!=null) activity.outlineAdapter.setLesson(activity.lessonData);
                activity.updateOutline();
            }

            return;
        }

        activity.$.toast(result.getMessage());
        activity.finish();
    }
}
