// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.main;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import m.query.widget.base.MQNavBar;
import m.query.widget.web.MQWebLayout;

/** Wraps one view; as an MQManager its lookups stay inside that view. */
public class MQElement extends MQManager {

    private final View view;

    public MQElement(View view) {
        super(view == null ? null : view.getContext());
        this.view = view;
    }

    @Override
    Object root() {
        return view;
    }

    public View toView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public <T> T toView(Class<T> type) {
        return (T) view;
    }

    public ImageView toImageView() {
        return (ImageView) view;
    }

    public RecyclerView toRecycleView() {
        return (RecyclerView) view;
    }

    public MQNavBar toNavBar() {
        return (MQNavBar) view;
    }

    public MQElement add(MQElement child) {
        ((ViewGroup) view).addView(child.toView());
        return this;
    }

    public MQElement click(MQOnClickListener listener) {
        view.setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public MQElement visible(int visibility) {
        view.setVisibility(visibility);
        return this;
    }

    public MQElement height(int px) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = px;
        view.setLayoutParams(lp);
        return this;
    }

    /** Top margin in px. */
    public MQElement marginTop(int px) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = px;
        view.setLayoutParams(lp);
        return this;
    }

    public String text() {
        return ((TextView) view).getText().toString();
    }

    public MQElement text(String text) {
        ((TextView) view).setText(text);
        return this;
    }

    public MQElement textColor(int color) {
        ((TextView) view).setTextColor(color);
        return this;
    }

    public MQElement textColorResId(int id) {
        return textColor(ContextCompat.getColor(view.getContext(), id));
    }

    public MQElement image(int resId) {
        ((ImageView) view).setImageResource(resId);
        return this;
    }

    public MQElement adjustViewBounds(boolean adjust) {
        ((ImageView) view).setAdjustViewBounds(adjust);
        return this;
    }

    public MQElement scaleType(ImageView.ScaleType scaleType) {
        ((ImageView) view).setScaleType(scaleType);
        return this;
    }

    /** Loads the url into the image view with a cross-fade. */
    public MQElement loadImageFadeIn(String url) {
        Glide.with(view).load(url).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) view);
        return this;
    }

    // ---- pull to refresh (the view is an XRefreshView)

    public MQElement refreshStop() {
        ((XRefreshView) view).stopRefresh();
        return this;
    }

    public MQElement refreshLoadMoreStop() {
        ((XRefreshView) view).stopLoadMore();
        return this;
    }

    public MQElement loadMoreEnable(boolean enable) {
        ((XRefreshView) view).setPullLoadEnable(enable);
        return this;
    }

    // ---- web (the view is a WebView or an MQWebLayout)

    /** The WebView itself, or the one inside an MQWebLayout. */
    private WebView webView() {
        return view instanceof MQWebLayout ? ((MQWebLayout) view).webView() : (WebView) view;
    }

    /** JavaScript, DOM storage and a page that fits the screen width. */
    public MQElement webResponsive() {
        WebSettings s = webView().getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(false);
        return this;
    }

    public MQElement webJSInterface(Object bridge, String name) {
        webView().getSettings().setJavaScriptEnabled(true);
        webView().addJavascriptInterface(bridge, name);
        return this;
    }

    public MQElement webLoadHtml(String html) {
        webView().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        return this;
    }

    public MQElement webLoadUrl(String url) {
        webView().loadUrl(url);
        return this;
    }

    public boolean webCanGoBack() {
        return webView().canGoBack();
    }

    public MQElement webGoBack() {
        webView().goBack();
        return this;
    }

    public String webTitle() {
        return webView().getTitle();
    }

    public MQElement webViewClient(WebViewClient client) {
        ((MQWebLayout) view).setWebViewClient(client);
        return this;
    }

    public MQElement webOnLoadFinishListener(MQWebLayout.OnLoadFinishListener listener) {
        ((MQWebLayout) view).setOnLoadFinishListener(listener, this);
        return this;
    }

    /** Lets the page's <input type=file> pick images; MQWebLayout runs the chooser. */
    public MQElement webOnCutImageListener(MQWebLayout.OnCutImageListener listener) {
        ((MQWebLayout) view).setOnCutImageListener(listener);
        return this;
    }

    public interface MQOnClickListener {
        void onClick(MQElement element);
    }
}
