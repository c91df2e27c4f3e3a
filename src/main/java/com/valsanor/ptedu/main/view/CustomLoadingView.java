/*
 * Transparent loading overlay whose constructor inflates its layout into itself, binds the web
 * element, and loads an HTML page from assets into that WebView.
 */
package com.valsanor.ptedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.ptedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {

    MQElement rootElement = new MQElement(this);

    public CustomLoadingView(Context context) {
        super(context);
        rootElement.layoutInflateResId(R.layout.view_custom_loading, rootElement);
        // Binding must come before the webElement calls below, since it is what assigns that
        // annotated field.
        rootElement.binder(this);

        rootElement.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);

        webElement.webResponsive();
        webElement.webLoadHtml(rootElement.assetsFile("loading.html"));
        webElement.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);

        // Clearing the background drawable's alpha as well keeps the WebView from painting any
        // backdrop behind the page.
        webElement.toView(WebView.class).getBackground().setAlpha(0);
    }

    @MQBindElement(R.id.wvLoading)
    MQElement webElement;
}
