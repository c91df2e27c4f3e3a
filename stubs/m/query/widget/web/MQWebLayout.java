// Stand-in for the m.query framework widget MQWebLayout, written from its officeedu callers: an XRefreshView whose
// content is a WebView. Pull down and load more go to an MQOnPullRefreshListener; page loads end the refresh and are
// reported to an OnLoadFinishListener after the app's own WebViewClient; <input type=file> lets the user pick
// images, whose Uris go to the page and to an OnCutImageListener.
package m.query.widget.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.andview.refreshview.XRefreshView;

import m.query.main.MQElement;
import m.query.main.MQManager;

public class MQWebLayout extends XRefreshView {

    public interface MQOnPullRefreshListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);
    }

    public interface OnLoadFinishListener {
        void onLoadFinish(MQElement element);
    }

    public interface OnCutImageListener {
        void onFinish(Uri[] uris);
    }

    final WebView webView;
    WebViewClient appClient;
    OnLoadFinishListener loadFinishListener;
    MQElement loadFinishElement;
    OnCutImageListener cutImageListener;

    public MQWebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return appClient != null && appClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (appClient != null) appClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (appClient != null) appClient.onPageFinished(view, url);
                stopRefresh();
                if (loadFinishListener != null) loadFinishListener.onLoadFinish(loadFinishElement);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                FragmentActivity activity = new MQManager(getContext()).getActivity(FragmentActivity.class);
                if (activity == null) return false;
                PickFragment pick = new PickFragment();
                pick.layout = MQWebLayout.this;
                pick.callback = callback;
                activity.getSupportFragmentManager().beginTransaction().add(pick, null).commitNowAllowingStateLoss();
                pick.startActivityForResult(Intent.createChooser(params.createIntent(), null), 1);
                return true;
            }
        });
    }

    /** Receives the picker's result for the page (headless, added only while a pick is open). */
    public static class PickFragment extends Fragment {
        MQWebLayout layout;
        ValueCallback<Uri[]> callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            if (resultCode == Activity.RESULT_OK && data != null && data.getClipData() != null) {
                uris = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) uris[i] = data.getClipData().getItemAt(i).getUri();
            }
            if (callback != null) callback.onReceiveValue(uris);
            if (uris != null && layout != null && layout.cutImageListener != null) layout.cutImageListener.onFinish(uris);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public WebView webView() {
        return webView;
    }

    public MQElement getWebView() {
        return new MQElement(webView);
    }

    public void setRefreshEnable(boolean enable) {
        setEnableScrollPullDown(enable);
    }

    public void setOnPullRefreshListener(final MQOnPullRefreshListener l) {
        setXRefreshViewListener(new SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                l.onRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                l.onLoadMore(isSilence);
            }
        });
    }

    /** The app's client, called before this layout's own load reporting. */
    public void setWebViewClient(WebViewClient client) {
        appClient = client;
    }

    public void setOnLoadFinishListener(OnLoadFinishListener l, MQElement element) {
        loadFinishListener = l;
        loadFinishElement = element;
    }

    public void setOnCutImageListener(OnCutImageListener l) {
        cutImageListener = l;
    }
}
