// Stand-in for com.mob.MobSDK (Mob's ShareSDK core): init keeps the application context.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
