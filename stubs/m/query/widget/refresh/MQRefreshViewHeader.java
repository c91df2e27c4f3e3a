// Stand-in for the m.query framework widget MQRefreshViewHeader, written from its officeedu callers: a header
// for XRefreshView (setCustomHeaderView) showing a spinner and a line that follows the refresh state.
package m.query.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;

public class MQRefreshViewHeader extends LinearLayout implements XRefreshView.HeaderCallBack {

    final ProgressBar progress;
    final TextView text;

    public MQRefreshViewHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(progress);
        addView(text);
    }

    @Override
    public void onStateRefreshing() {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onStateFinish() {
        progress.setVisibility(GONE);
        text.setText("刷新完成");
    }
}
