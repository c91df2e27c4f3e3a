// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK's share panel): show() hands the
// text and link to Android's own share chooser, records what was shared in SHARED, and reports to
// the callback on the main thread: onError when the chooser cannot be opened, onCancel when the
// screen that shared is closed before the answer, else onComplete.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {

    /** Share action code passed to the listener. */
    private static final int ACTION_SHARE = 9;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, (String) params.get("title"));
        send.putExtra(Intent.EXTRA_TEXT, params.get("text") + " " + params.get("url"));
        Intent chooser = Intent.createChooser(send, (String) params.get("title"));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNotFoundException failed = null;
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            failed = e;
        }

        final PlatformActionListener listener = callback;
        final Throwable error = failed;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (error != null)
                        listener.onError(new Platform(), ACTION_SHARE, error);
                    else if (context instanceof Activity && ((Activity) context).isFinishing())
                        listener.onCancel(new Platform(), ACTION_SHARE);
                    else
                        listener.onComplete(new Platform(), ACTION_SHARE, new HashMap<>(params));
                }
            });
        }
    }
}
