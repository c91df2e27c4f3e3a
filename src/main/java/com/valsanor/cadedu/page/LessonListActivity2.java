/*
 * Screen that hosts LessonListFragment2 in its fl_main container under a fixed navigation bar
 * title. open starts it through startActivityAnimate, and onInit adds the fragment in a single
 * committed transaction.
 */
package com.valsanor.cadedu.page;

import android.support.v4.app.FragmentTransaction;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.fragment.LessonListFragment2;

public class LessonListActivity2 extends ReviewBaseActivity {

    public static void open(BaseActivity2 activity) {
        activity.startActivityAnimate(LessonListActivity2.class);
    }

    @Override
    protected void onInit() {
        showNavBar("精选课程", true);
        FragmentTransaction transaction = $.supportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_main, new LessonListFragment2());
        transaction.commit();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_list;
    }
}
