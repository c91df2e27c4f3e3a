/*
 * Sheet action that switches JiqiaoFragment to tip id "91", stores it under CURRENT_JIQIAO_ID,
 * rebuilds the deck and title, then dismisses the filter dialog.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

class AllFilterClickListener implements View.OnClickListener {

    final FilterClickListener filterListener;

    AllFilterClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onClick(View view) {
        filterListener.fragment.currentJiqiaoId="91";
        filterListener.fragment.$.prop("CURRENT_JIQIAO_ID",filterListener.fragment.currentJiqiaoId);

        // A null adapter makes CardLoadCallback build a new deck rather than append to the old
        // one.
        filterListener.fragment.adapter=null;
        filterListener.fragment.initCard();
        filterListener.fragment.initNav();

        filterListener.fragment.filterDialog.dismiss();
    }
}
