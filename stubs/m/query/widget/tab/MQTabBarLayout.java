// Stand-in for the m.query framework widget MQTabBarLayout, written from its officeedu callers: a Flyco
// CommonTabLayout plus a container holding one support Fragment per tab. All fragments are added through the host
// activity's FragmentManager, the unselected ones hidden; a tab switch hides the old one and shows the new one.
// Tabs come from setItems(..) or from the XML tag: android:tag="Title|fragment.Class,Title|fragment.Class".
// The tab row sits below the fragments when android:gravity holds "bottom", else above them.
package m.query.widget.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import m.query.main.MQManager;

public class MQTabBarLayout extends LinearLayout {

    public interface MQTabBarLayoutListener {
        void onSetItems(List<MQTabBarItem> items);

        void onSetItemsFinish(CommonTabLayout tabLayout);

        /** Before the switch; false keeps the current tab. */
        boolean onSelectItem(int index, MQTabBarItem item);

        void onSelectedItem(int index, MQTabBarItem item);
    }

    public static class MQTabBarItem implements CustomTabEntity {
        final String title;
        final int selectedIcon, unselectedIcon;
        final Fragment fragment;

        public MQTabBarItem(String title, int selectedIcon, int unselectedIcon, Fragment fragment) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    final FrameLayout container;
    final CommonTabLayout tabLayout;
    List<MQTabBarItem> items;
    MQTabBarLayoutListener listener;
    int current;

    public MQTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean bottom = (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(generateViewId());
        tabLayout = new CommonTabLayout(context);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                select(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(tabLayout, bottom ? 1 : 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (getTag() != null && getTag().toString().contains("|")) {
            ArrayList<CustomTabEntity> declared = new ArrayList<>();
            for (String tab : getTag().toString().split(",")) {
                String[] parts = tab.split("\\|");
                declared.add(new MQTabBarItem(parts[0].trim(), 0, 0, Fragment.instantiate(context, parts[1].trim())));
            }
            setItems(declared);
        }
    }

    FragmentActivity activity() {
        return new MQManager(getContext()).getActivity(FragmentActivity.class);
    }

    public void setItems(ArrayList<CustomTabEntity> entities) {
        items = new ArrayList<>();
        for (CustomTabEntity e : entities) items.add((MQTabBarItem) e);
        current = 0;
        FragmentActivity activity = activity();
        if (activity != null) {
            FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < items.size(); i++) {
                t.add(container.getId(), items.get(i).fragment);
                if (i != current) t.hide(items.get(i).fragment);
            }
            t.commitNowAllowingStateLoss();
        }
        tabLayout.setTabData(entities);
        tabLayout.setCurrentTab(current);
        if (listener != null) {
            listener.onSetItems(items);
            listener.onSetItemsFinish(tabLayout);
        }
    }

    public List<MQTabBarItem> getTabItems() {
        return items;
    }

    public void setCurrentItem(int index) {
        select(index);
    }

    void select(int index) {
        MQTabBarItem item = items.get(index);
        if (listener != null && !listener.onSelectItem(index, item)) {
            tabLayout.setCurrentTab(current);
            return;
        }
        FragmentActivity activity = activity();
        if (activity != null && index != current) {
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(items.get(current).fragment).show(item.fragment).commitNowAllowingStateLoss();
        }
        current = index;
        tabLayout.setCurrentTab(index);
        if (listener != null) listener.onSelectedItem(index, item);
    }

    /** Tabs installed before the listener came are reported to it at once. */
    public void setTabBarLayoutListener(MQTabBarLayoutListener l) {
        listener = l;
        if (items != null) {
            l.onSetItems(items);
            l.onSetItemsFinish(tabLayout);
        }
    }
}
