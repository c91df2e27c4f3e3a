// Stand-in for com.mob.MobSDK (Mob's ShareSDK core): the share stand-in needs no set-up, so init
// has nothing to keep.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
