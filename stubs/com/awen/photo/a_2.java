// Stand-in for com.awen.photo.Awen (Awen's PhotoPicker), which the app names a_2: init keeps the
// application context.
package com.awen.photo;

import android.content.Context;

public class a_2 {

    static Context context;

    /** init */
    public static void a(Context context) {
        a_2.context = context.getApplicationContext();
    }
}
