/*
 * Result of the rating task requested from onResume. On success it marks the account as rated,
 * shows the reward alert, calls the listener's onSuccess and clears the listener so it fires once.
 * On failure it shows an alert and leaves the rated flag and listener as they were.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class RatingResultCallback implements ResultCallback {
    final AppRatingActivity activity;

    RatingResultCallback(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallResult result) {

        if (result.isSuccess()) {
            ServiceFactory.createFactory(activity.$).accountSession().setAppStoreRated(true);

            activity.$.alert("恭喜您评分成功，谢谢您的宝贵建议，首评金币已奉上，请您查收！");

            if (activity.ratingListener != null)
                activity.ratingListener.onSuccess();
            activity.ratingListener = null;

        } else {
            activity.$.alert("评分成功，谢谢您的宝贵建议！");
        }


    }
}
