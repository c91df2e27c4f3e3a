/*
 * "去评价" button in the periodic prompt. It opens the store page, which stamps the time for the
 * check in onResume, then marks the account as rated so the prompt is not shown again.
 */
package com.valsanor.officeedu.activity;

import android.content.DialogInterface;

import com.valsanor.officeedu.api.ServiceFactory;

class RatePositiveClickListener implements DialogInterface.OnClickListener {
    final AppRatingActivity activity;

    RatePositiveClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goAppStoreRating();
        ServiceFactory.createFactory(activity.$).accountSession().setAppStoreRated(true);
    }
}
