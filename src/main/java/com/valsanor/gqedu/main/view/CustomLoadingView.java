/*
 * Transparent loading overlay. The constructor inflates view_custom_loading into itself and binds
 * wvLoading. It then has that WebView render the bundled loading.html asset, clearing the
 * background colour and the drawable's alpha so only the page content shows.
 */
package com.valsanor.gqedu.main.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valsanor.gqedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class CustomLoadingView extends RelativeLayout {

    public CustomLoadingView(Context context) {
        super(context);
        MQElement root = new MQElement(this);
        root.layoutInflateResId(R.layout.view_custom_loading, root);
        // Binding fills webLoading, so it must follow inflation and precede the web calls below,
        // which use that field.
        root.binder(this);
        root.toView(RelativeLayout.class).setBackgroundColor(Color.TRANSPARENT);
        webLoading.webResponsive();
        webLoading.webLoadHtml(root.assetsFile("loading.html"));
        webLoading.toView(WebView.class).setBackgroundColor(Color.TRANSPARENT);
        webLoading.toView(WebView.class).getBackground().setAlpha(0);
    }

    @MQBindElement(R.id.wvLoading)
    MQElement webLoading;
}
