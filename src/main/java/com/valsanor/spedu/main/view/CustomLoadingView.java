/*
 * Shows a see-through overlay whose content is the bundled loading.html page in a web view; the
 * constructor inflates the layout into itself, binds the fields, then makes both the layout and
 * the web view transparent.
 */
package com.valsanor.spedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.spedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {

    @MQBindElement(R.id.wvLoading)
    MQElement wvLoading;

    MQElement $ = new MQElement(this);

    public CustomLoadingView(Context context) {
        super(context);
        $.layoutInflateResId(R.layout.view_custom_loading, $);
        // Binding has to run after inflation and before wvLoading is used, because until then the
        // field is null.
        $.binder(this);

        $.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);
        wvLoading.webResponsive();
        wvLoading.webLoadHtml($.assetsFile("loading.html"));
        wvLoading.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        // Zeroing the background's alpha as well as setting a transparent color lets the views
        // behind show through the web view.
        wvLoading.toView(WebView.class).getBackground().setAlpha(0);
    }
}
