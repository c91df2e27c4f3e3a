// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/** The modal loading overlay: at most one per activity, whichever manager opens or closes it. */
public class MQProgressManager {

    private static final Map<Activity, Dialog> OPEN = new WeakHashMap<>();

    public static class MQLoadingOption {
        View customView;
        Integer backgroundColor;
        boolean cancelable;

        public void setCustomView(View customView) {
            this.customView = customView;
        }

        public void setBackgroundColor(int color) {
            this.backgroundColor = color;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }

    /** Opens the overlay on the activity unless one is open there already. */
    public static void open(Activity activity, MQLoadingOption option) {
        if (activity == null || OPEN.containsKey(activity))
            return;
        View content = option != null && option.customView != null ? option.customView : new ProgressBar(activity);
        if (content.getParent() != null)
            ((ViewGroup) content.getParent()).removeView(content);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (option != null && option.backgroundColor != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(option.backgroundColor));
        dialog.setCancelable(option != null && option.cancelable);
        dialog.setOnDismissListener(d -> OPEN.remove(activity, dialog));
        OPEN.put(activity, dialog);
        dialog.show();
    }

    /** Closes the activity's overlay; nothing happens when none is open. */
    public static void close(Activity activity) {
        Dialog dialog = OPEN.remove(activity);
        if (dialog != null)
            dialog.dismiss();
    }
}
