/*
 * Handles the tip card list response for JiqiaoFragment. The first successful result creates the
 * adapter and attaches it to the card stack, later results append to it, and the card box is
 * shown.
 */
package com.valsanor.cadedu.fragment;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.valsanor.cadedu.app.adapter.TipListAdapter;
import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

import java.util.List;

class CardListCallback implements ResultCallback {

    final JiqiaoFragment fragment;

    CardListCallback(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        // Loading is closed before the result is checked, so a failed request also dismisses it.
        fragment.$.closeLoading();

        if (result.isPending()) {
            List datas = result.getData(List.class);
            // A null adapter means this is the first batch; later batches requested by
            // CardSwipeListener take the else branch.
            if (fragment.cardAdapter == null) {
                fragment.cardAdapter = new TipListAdapter(fragment.$.getContext(), datas);
                fragment.cardView.toView(CardStackView.class).setAdapter(fragment.cardAdapter);
            }else {
                fragment.cardAdapter.addDatas(datas);
                fragment.cardAdapter.notifyDataSetChanged();
                
                fragment.$.util().log().debug(JiqiaoFragment.class, "addDatas");
            }

            fragment.jiqiaoBox.visible(fragment.$.VISIBLE);
        }
    }
}
