/*
 * Filter button handler for JiqiaoFragment. Each tap builds a new action sheet with four category
 * entries and a cancel entry, stores it in fragment.filterDialog and shows it. The entry listeners
 * reach the fragment through this listener.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.R;

import m.query.dialog.MQActionSheetDialog;
import m.query.main.MQElement;

class FilterClickListener implements MQElement.MQOnClickListener {

    final JiqiaoFragment fragment;

    FilterClickListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement mqElement) {
        // The dialog is stored before it is shown so that the sheet listeners can later dismiss
        // this exact instance.
        fragment.filterDialog= MQActionSheetDialog.createBuilder(fragment.$)
                .setTitle("筛选小技巧")
                .setTitleTextSize(18)
                .setTitleTextColor(fragment.$.colorResId(R.color.colorPunct))
                .addSheet("全部小技巧",new AllFilterClickListener(this))
                .addSheet("Excel小技巧",new ExcelFilterClickListener(this))
                .addSheet("PPT小技巧",new PptFilterClickListener(this))
                .addSheet("Word小技巧",new WordFilterClickListener(this))
                .addCancelListener(new DismissClickListener(this))
                .create();

        fragment.filterDialog.show();
    }

}
