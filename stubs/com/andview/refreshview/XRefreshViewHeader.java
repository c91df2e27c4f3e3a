// Stand-in for the XRefreshView library's default header (com.andview.refreshview), written from its callers:
// a text line that follows the refresh state; setMessage() replaces the text.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewHeader extends TextView implements XRefreshView.HeaderCallBack {

    public XRefreshViewHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setMessage(String message) {
        setText(message);
    }

    @Override
    public void onStateRefreshing() {
        setText("正在刷新...");
    }

    @Override
    public void onStateFinish() {
        setText("刷新完成");
    }
}
