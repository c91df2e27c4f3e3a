// Stand-in for com.awen.photo.Awen (Awen's PhotoPicker): the image pager here needs no
// set-up, so init has nothing to keep.
package com.awen.photo;

import android.content.Context;

public class Awen {

    public static void init(Context context) {
    }
}
