/*
 * "去评分" button in the back-key dialog. It marks the account as rated before opening the store
 * page, then finishes the activity. After that, the next setPressBackReviewFinishApp(true)
 * switches to double-press exit.
 */
package com.valsanor.officeedu.activity;

import android.content.DialogInterface;

import com.valsanor.officeedu.api.ServiceFactory;

class RateNeutralClickListener implements DialogInterface.OnClickListener {
    final AppRatingActivity activity;

    RateNeutralClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServiceFactory.createFactory(activity.$)
                .accountSession()
                .setAppStoreRated(true);
        activity.goAppStoreRating();
        activity.finish();
    }
}
