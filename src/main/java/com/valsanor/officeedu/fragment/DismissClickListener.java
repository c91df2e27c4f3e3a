/*
 * Cancel action of the filter sheet; it only dismisses filterDialog and leaves the current tip id
 * and the deck unchanged.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final FilterClickListener filterListener;

    DismissClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
   }

    @Override
    public void onClick(View view) {
        filterListener.fragment.filterDialog.dismiss();
    }
}
