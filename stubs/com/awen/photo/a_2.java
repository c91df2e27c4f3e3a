// Stand-in for com.awen.photo.Awen (Awen's PhotoPicker), which the app names a_2: the image pager
// here needs no set-up, so init has nothing to keep.
package com.awen.photo;

import android.content.Context;

public class a_2 {

    /** init */
    public static void a(Context context) {
    }
}
