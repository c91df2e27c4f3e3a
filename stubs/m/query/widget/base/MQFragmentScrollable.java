// Stand-in for the m.query framework widget MQFragmentScrollable, written from its officeedu callers: a support
// ViewPager that pages fragments with titles (for a tab strip). Inside a fragment it uses that fragment's child
// FragmentManager, else the activity's.
package m.query.widget.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewParent;

import java.util.List;

import m.query.main.MQManager;

public class MQFragmentScrollable extends ViewPager {

    public MQFragmentScrollable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragments(final List<Fragment> fragments, final List<String> titles, int currentIndex) {
        if (getId() == NO_ID) setId(generateViewId()); // the pager adapter files its fragments under this id
        FragmentActivity activity = new MQManager(getContext()).getActivity(FragmentActivity.class);
        Fragment owner = owner(activity.getSupportFragmentManager().getFragments());
        FragmentManager fm = owner != null ? owner.getChildFragmentManager() : activity.getSupportFragmentManager();
        setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        setCurrentItem(currentIndex);
    }

    /** The innermost fragment whose view holds this pager. */
    Fragment owner(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f == null || f.getView() == null) continue;
            Fragment inner = owner(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
            for (ViewParent p = getParent(); p != null; p = p.getParent()) {
                if (p == f.getView()) return f;
            }
        }
        return null;
    }
}
