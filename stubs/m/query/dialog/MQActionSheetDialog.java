// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import m.query.main.MQManager;

/** Bottom sheet with a title, one row per option and a cancel row; listeners dismiss it themselves. */
public class MQActionSheetDialog extends Dialog {

    MQActionSheetDialog(Context context) {
        super(context);
    }

    public static Builder createBuilder(MQManager manager) {
        return new Builder(manager);
    }

    public static class Builder {
        private final MQManager manager;
        private final LinearLayout sheet;
        private final TextView title;

        Builder(MQManager manager) {
            this.manager = manager;
            Context context = manager.getActivity();
            sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            sheet.setBackgroundColor(Color.WHITE);
            title = row(null, null);
            title.setVisibility(View.GONE);
        }

        private TextView row(String text, View.OnClickListener listener) {
            TextView row = new TextView(sheet.getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setMinHeight(manager.px(48));
            row.setOnClickListener(listener);
            sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        public Builder setTitle(String text) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setTitleTextSize(int sp) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            title.setTextColor(color);
            return this;
        }

        public Builder addSheet(String text, View.OnClickListener listener) {
            row(text, listener);
            return this;
        }

        public Builder addCancelListener(View.OnClickListener listener) {
            row("取消", listener);
            return this;
        }

        public MQActionSheetDialog create() {
            MQActionSheetDialog dialog = new MQActionSheetDialog(sheet.getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(sheet);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
