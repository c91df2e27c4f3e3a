/*
 * Inflates its layout into itself, binds the web view, and shows the bundled loading.html page in
 * it with every background made transparent, so only the page's own drawing covers what lies
 * beneath.
 */
package com.valsanor.exceledu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.exceledu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout{

    MQElement element = new MQElement(this);

    @MQBindElement(R.id.wvLoading) MQElement webView;


    public CustomLoadingView(Context context) {
        super(context);

        element.layoutInflateResId(R.layout.view_custom_loading,element);
        element.binder(this);

        element.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);

        webView.webResponsive();
        webView.webLoadHtml(element.assetsFile("loading.html"));
        webView.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        // Besides the transparent color, the WebView's background drawable is set to alpha 0 so
        // that no backdrop shows behind the page.
        webView.toView(WebView.class).getBackground().setAlpha(0);

    }


}
