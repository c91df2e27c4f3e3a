/*
 * Builds a transparent overlay that inflates its own layout and shows the assets page loading.html
 * in a WebView. The binder call fills loadingWebElement, so it must run before any use of that
 * field.
 */
package com.valsanor.cadedu.main.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.cadedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

/**
 * 自定义加载框视图
 */
public class CustomLoadingView extends RelativeLayout {

    MQElement rootElement = new MQElement(this);

    @MQBindElement(R.id.wvLoading)
    MQElement loadingWebElement;

    public CustomLoadingView(Context context) {
        super(context);
        rootElement.layoutInflateResId(R.layout.view_custom_loading,
                rootElement);
        rootElement.binder(this);
        // Colour 0 is fully transparent ARGB. The WebView gets the same colour and its background
        // alpha is also set to 0, so the page shows over whatever lies beneath.
        rootElement.toView(RelativeLayout.class)
                .setBackgroundColor(0);
        loadingWebElement.webResponsive();
        loadingWebElement.webLoadHtml(rootElement.assetsFile("loading.html"));
        loadingWebElement.toView(WebView.class)
                .setBackgroundColor(0);
        loadingWebElement.toView(WebView.class).getBackground().setAlpha(0);
    }

}
