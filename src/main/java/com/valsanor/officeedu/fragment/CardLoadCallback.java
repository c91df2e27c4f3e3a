/*
 * Receives the tips requested by JiqiaoFragment.initCard and always closes loading first. On
 * success it either creates the TipsAdapter and attaches it to the card stack, or appends the
 * batch to the existing adapter and refreshes it. The tip box is made visible only after a
 * successful load.
 */
package com.valsanor.officeedu.fragment;

import android.view.View;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.coin.task.TipsAdapter;

import java.util.List;

class CardLoadCallback implements ResultCallback {

    final JiqiaoFragment fragment;

    CardLoadCallback(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(CallResult result) {
        fragment.$.closeLoading();
        if(result.isSuccess()){
            List<Article> cards=result.getData(List.class);

            // A null adapter means either a first load or a filter switch, since the filter
            // listeners clear it; otherwise this is a top-up requested by CardSwipeListener.
            if(fragment.adapter==null){
                fragment.adapter=new TipsAdapter(fragment.$.getContext(),cards);
                fragment.cardStackView.toView(CardStackView.class).setAdapter(fragment.adapter);
            }else{
                fragment.adapter.addDatas(cards);
                fragment.adapter.notifyDataSetChanged();
                fragment.$.util().log().debug(JiqiaoFragment.class,"addDatas");
            }

            fragment.jiqiaoBox.visible(View.VISIBLE);
        }
    }

}
