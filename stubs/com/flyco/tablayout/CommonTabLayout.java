// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written from its callers (m.query's tab bar):
// a row of tabs, each an icon over a title; the current tab shows its selected icon and colour, a tap selects the
// tab and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    /**
     * The colours are fixed here, where FlycoTabLayout takes them from its tl_textSelectColor and
     * tl_textUnselectColor attributes.
     */
    static final int SELECTED = Color.parseColor("#333333"), UNSELECTED = Color.parseColor("#999999");

    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    OnTabSelectListener listener;
    int current;

    public CommonTabLayout(Context context) {
        super(context);
    }

    public void setTabData(ArrayList<CustomTabEntity> data) {
        // An empty list builds a bar with no tabs here, where FlycoTabLayout throws
        // IllegalStateException on a null or empty list.
        tabs = new ArrayList<>(data);
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(icon);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (index == current) {
                    if (listener != null) listener.onTabReselect(index);
                    return;
                }
                setCurrentTab(index);
                if (listener != null) listener.onTabSelect(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(Math.min(current, Math.max(tabs.size() - 1, 0)));
    }

    public void setCurrentTab(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            CustomTabEntity e = tabs.get(i);
            int icon = i == index ? e.getTabSelectedIcon() : e.getTabUnselectedIcon();
            ImageView iv = (ImageView) tab.getChildAt(0);
            iv.setImageResource(icon);
            iv.setVisibility(icon == 0 ? GONE : VISIBLE);
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? SELECTED : UNSELECTED);
            tab.setSelected(i == index);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }
}
