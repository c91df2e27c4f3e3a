/*
 * Builds a transparent loading overlay by inflating view_custom_loading into itself, binding its
 * web view, and showing the bundled loading.html page in it.
 */
package com.valsanor.officeedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {

    MQElement rootElement = new MQElement(this);


    @MQBindElement(R.id.wvLoading)
    MQElement webView;

    public CustomLoadingView(Context context) {
        super(context);
        // Inflation must come before binder, because the bound wvLoading element lives in the
        // inflated layout and every web view call below depends on it.
        rootElement.layoutInflateResId(R.layout.view_custom_loading, rootElement);
        rootElement.binder(this);

        rootElement.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);
        webView.webResponsive();
        webView.webLoadHtml(rootElement.assetsFile("loading.html"));
        // Both the background colour and the background drawable's alpha are cleared so the page
        // shows over whatever lies beneath.
        webView.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        webView.toView(WebView.class).getBackground().setAlpha(0);
    }

}
