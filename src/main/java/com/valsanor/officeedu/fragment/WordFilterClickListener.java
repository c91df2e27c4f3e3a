/*
 * Sheet action that switches JiqiaoFragment to tip id "87", which initNav titles "Word小技巧". It
 * stores the id, rebuilds the deck and title, then dismisses the dialog.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

class WordFilterClickListener implements View.OnClickListener {

    final FilterClickListener filterListener;

    WordFilterClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onClick(View view) {
        filterListener.fragment.currentJiqiaoId="87";
        filterListener.fragment.$.prop("CURRENT_JIQIAO_ID",filterListener.fragment.currentJiqiaoId);

        // A null adapter makes the next batch replace the deck.
        filterListener.fragment.adapter=null;
        filterListener.fragment.initCard();
        filterListener.fragment.initNav();

        filterListener.fragment.filterDialog.dismiss();
    }
}
