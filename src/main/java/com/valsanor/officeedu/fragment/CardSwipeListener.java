/*
 * Reacts to swipes on the JiqiaoFragment card stack by resetting the collect icon for the next
 * card and requesting more tips when the deck runs low.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.R;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

/**
 * 滑动监听
 */
class CardSwipeListener implements CardStackListener {

    final JiqiaoFragment fragment;

    CardSwipeListener(JiqiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {
        fragment.collectButton.image(R.mipmap.icon_jiqiao_collection);
        if(fragment.adapter!=null){
            // Counts the cards below the top one: 10 items with top position 6 gives 10-(6+1)=3.
            // Only an exact 3 triggers a load, so each batch is fetched once.
            int remain=fragment.adapter.getItemCount()-(fragment.layoutManager.getTopPosition()+1);
            if(remain==3){
                fragment.$.util().log().debug(JiqiaoFragment.class,"initCard ");
                fragment.initCard();
            }
        }

    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {
    }

}
