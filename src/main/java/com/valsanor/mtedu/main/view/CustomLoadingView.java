/*
 * Relative layout that inflates view_custom_loading into itself and shows the asset page
 * loading.html in the bound web view, with both the container and the web view made transparent.
 */
package com.valsanor.mtedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.mtedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {
    MQElement root = new MQElement(this);

    public CustomLoadingView(Context context) {
        super(context);

        root.layoutInflateResId(R.layout.view_custom_loading, root);
        // Fills the @MQBindElement field loadingWeb, so it must run before any use of loadingWeb
        // below.
        root.binder(this);

        root.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);
        loadingWeb.webResponsive();
        loadingWeb.webLoadHtml(root.assetsFile("loading.html"));
        loadingWeb.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        loadingWeb.toView(WebView.class).getBackground().setAlpha(0);
    }

    @MQBindElement(R.id.wvLoading)
    MQElement loadingWeb;
}
