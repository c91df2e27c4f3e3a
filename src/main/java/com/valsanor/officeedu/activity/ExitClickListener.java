/*
 * Dialog button that finishes the rating activity. In the back-key dialog this exits using the
 * type 5 exit animation.
 */
package com.valsanor.officeedu.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final AppRatingActivity activity;

    ExitClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
