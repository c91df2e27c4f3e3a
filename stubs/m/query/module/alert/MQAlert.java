// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.module.alert;

import android.app.AlertDialog;
import android.content.Context;

/** Message and confirm dialogs opened by MQManager.alert/confirm. */
public class MQAlert {

    public interface MQOnClickListener {
        void onClick();
    }

    /** Shows a dialog; the cancel button is left out when cancelText is null. */
    public static void show(Context context, String title, String message, String okText, String cancelText,
                            MQOnClickListener ok, MQOnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, (d, w) -> { if (ok != null) ok.onClick(); });
        if (cancelText != null)
            builder.setNegativeButton(cancelText, (d, w) -> { if (cancel != null) cancel.onClick(); });
        builder.show();
    }
}
