/*
 * Sheet action that switches JiqiaoFragment to tip id "78", which initNav titles "Excel小技巧". It
 * stores the id, rebuilds the deck and title, then dismisses the dialog.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

class ExcelFilterClickListener implements View.OnClickListener {

    final FilterClickListener filterListener;

    ExcelFilterClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onClick(View view) {
        filterListener.fragment.currentJiqiaoId="78";
        filterListener.fragment.$.prop("CURRENT_JIQIAO_ID",filterListener.fragment.currentJiqiaoId);

        // Clearing the adapter makes the next batch replace the deck instead of extending it.
        filterListener.fragment.adapter=null;
        filterListener.fragment.initCard();
        filterListener.fragment.initNav();

        filterListener.fragment.filterDialog.dismiss();
    }
}
