/*
 * Transparent overlay that inflates its layout into itself, binds the annotated WebView element
 * and loads the bundled loading.html asset into it.
 */
package com.valsanor.pptedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.pptedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {

    MQElement rootElement = new MQElement(this);

    public CustomLoadingView(Context context) {
        super(context);

        rootElement.layoutInflateResId(R.layout.view_custom_loading, rootElement);
        // Binding must come before the WebView lines below, because loadingWeb is only filled in
        // by binder.
        rootElement.binder(this);

        rootElement.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);

        loadingWeb.webResponsive();
        loadingWeb.webLoadHtml(rootElement.assetsFile("loading.html"));
        // Both the colour and the background alpha are cleared, so nothing of the WebView's own
        // background is drawn.
        loadingWeb.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        loadingWeb.toView(WebView.class).getBackground().setAlpha(0);

    }

    @MQBindElement(R.id.wvLoading)
    MQElement loadingWeb;
}
