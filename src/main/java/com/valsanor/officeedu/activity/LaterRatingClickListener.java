/*
 * "Later" choice on the periodic rating prompt. It resets the prompt counter, so three more prompt
 * checks must pass before the next chance, and keeps the account marked as not rated.
 */
package com.valsanor.officeedu.activity;

import android.content.DialogInterface;

import com.valsanor.officeedu.api.ServiceFactory;

class LaterRatingClickListener implements DialogInterface.OnClickListener {
    final AppRatingActivity activity;

    LaterRatingClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.ratingPromptCount = 0;
        ServiceFactory.createFactory(activity.$).accountSession().setAppStoreRated(false);
    }
}
