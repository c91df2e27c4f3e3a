/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog and the
 * user stays on the screen.
 */
package com.valsanor.officeedu.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final AppRatingActivity activity;

    EmptyDialogClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
