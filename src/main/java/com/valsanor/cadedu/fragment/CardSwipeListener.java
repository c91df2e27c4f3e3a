/*
 * Watches swipes on the tip card stack, resetting the collect icon for the new top card and
 * fetching more cards when few remain.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.R;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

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
        fragment.collectView.image(R.mipmap.icon_jiqiao_collection);
        if (fragment.cardAdapter != null) {
            // 剩余数量
            int cost = fragment.cardAdapter.getItemCount() - (fragment.layoutManager.getTopPosition() + 1);
            if (cost == 3) {
                fragment.$.util().log().debug(JiqiaoFragment.class, "initCard ");
                fragment.initCard();
            }
        }
    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardRewound() {

    }
}
