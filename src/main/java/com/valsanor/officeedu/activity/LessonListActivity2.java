/*
 * Screen that only hosts a LessonListFragment2: onInit sets the navigation title and adds the
 * fragment into the fl_main container of the lesson list layout.
 */
package com.valsanor.officeedu.activity;

import android.support.v4.app.FragmentTransaction;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.fragment.LessonListFragment2;

public class LessonListActivity2 extends AppRatingActivity
{

    public static void start(BaseActivity2 activity) {
        activity.startActivityAnimate(LessonListActivity2.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_list;
    }

    @Override
    protected void onInit() {
        showNavBar("精选课程", true);
        FragmentTransaction ft = $.supportFragmentManager().beginTransaction();
        ft.add(R.id.fl_main, new LessonListFragment2());
        // commit schedules the add, so the fragment is attached after onInit has returned rather
        // than at this line.
        ft.commit();
    }
}
