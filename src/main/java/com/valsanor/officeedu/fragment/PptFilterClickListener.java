/*
 * Sheet action that switches JiqiaoFragment to tip id "67", which initNav titles "PPT小技巧". It
 * stores the id, rebuilds the deck and title, then dismisses the dialog.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

class PptFilterClickListener implements View.OnClickListener {

    final FilterClickListener filterListener;

    PptFilterClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onClick(View view) {
        filterListener.fragment.currentJiqiaoId="67";
        filterListener.fragment.$.prop("CURRENT_JIQIAO_ID",filterListener.fragment.currentJiqiaoId);

        // A null adapter makes CardLoadCallback start a new deck.
        filterListener.fragment.adapter=null;
        filterListener.fragment.initCard();
        filterListener.fragment.initNav();

        filterListener.fragment.filterDialog.dismiss();
    }
}
