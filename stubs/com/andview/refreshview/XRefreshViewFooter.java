// Stand-in for the XRefreshView library's default footer (com.andview.refreshview), written from its callers:
// the line shown while more is loading; setMessage() replaces the text.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("正在加载...");
    }

    public void setMessage(String message) {
        setText(message);
    }
}
