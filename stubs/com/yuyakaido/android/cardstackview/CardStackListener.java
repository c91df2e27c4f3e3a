// Stand-in for com.yuyakaido.android.cardstackview.CardStackListener (CardStackView 2.0/2.1).
package com.yuyakaido.android.cardstackview;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();
}
