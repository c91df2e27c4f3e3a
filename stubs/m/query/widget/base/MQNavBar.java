// Stand-in for the m.query framework widget MQNavBar, written from its officeedu callers: a title bar with an
// optional status-bar spacer on top, a left icon, a centred title, a right icon or right text, and a bottom shadow.
package m.query.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import m.query.main.MQElement;

public class MQNavBar extends LinearLayout {

    final View status, shadow;
    final ImageView leftIcon, rightIcon;
    final TextView title, rightText;

    public MQNavBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        status = new View(context);
        status.setVisibility(GONE);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, statusHeight()));
        RelativeLayout bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        leftIcon = add(bar, new ImageView(context), RelativeLayout.ALIGN_PARENT_LEFT);
        title = add(bar, new TextView(context), RelativeLayout.CENTER_HORIZONTAL);
        title.setTextSize(17);
        title.setVisibility(VISIBLE);
        rightIcon = add(bar, new ImageView(context), RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText = add(bar, new TextView(context), RelativeLayout.ALIGN_PARENT_RIGHT);
        shadow = new View(context);
        shadow.setBackgroundColor(Color.parseColor("#1f000000"));
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));
    }

    <V extends View> V add(RelativeLayout bar, V view, int rule) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setVisibility(GONE);
        if (view instanceof TextView) ((TextView) view).setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        bar.addView(view, lp);
        return view;
    }

    int statusHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    static View.OnClickListener click(final MQElement.MQOnClickListener l) {
        return v -> l.onClick(new MQElement(v));
    }

    public void showStatus() {
        status.setVisibility(VISIBLE);
    }

    public void hideStatus() {
        status.setVisibility(GONE);
    }

    public void showShadow() {
        shadow.setVisibility(VISIBLE);
    }

    public void hideShadow() {
        shadow.setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleColorRes(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLeftIcon(int icon) {
        leftIcon.setImageResource(icon);
        leftIcon.setVisibility(VISIBLE);
    }

    public void setLeftIconClickListener(MQElement.MQOnClickListener l) {
        leftIcon.setOnClickListener(click(l));
    }

    public void setRightIcon(int icon) {
        rightIcon.setImageResource(icon);
        rightIcon.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    public void setRightIconClickListener(MQElement.MQOnClickListener l) {
        rightIcon.setOnClickListener(click(l));
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
    }

    public void setRightTextColorRes(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextClickListener(MQElement.MQOnClickListener l) {
        rightText.setOnClickListener(click(l));
    }
}
