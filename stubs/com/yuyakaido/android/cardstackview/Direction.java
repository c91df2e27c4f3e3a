// Stand-in for com.yuyakaido.android.cardstackview.Direction (CardStackView 2.x); FREEDOM is the
// list of every direction (free swiping).
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> FREEDOM = Collections.unmodifiableList(Arrays.asList(values()));
}
