/*
 * Opens the lesson list screen: on init it sets the navigation bar title, adds a new
 * LessonListFragment into the fl_main container in one fragment transaction, and commits it.
 */
package com.valsanor.spedu.main.activity;

import android.support.v4.app.FragmentTransaction;

import com.valsanor.spedu.R;
import com.valsanor.spedu.main.fragment.LessonListFragment;

public class LessonListActivity extends BaseMainActivity {

	public static void open (BaseActivity activity) {
		activity.startActivityAnimate(LessonListActivity.class);
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_lesson_list;
	}

	@Override
	protected void onInit() {
		showNavBar("精选课程", true);
		FragmentTransaction fragmentTransaction = $.supportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.fl_main, new LessonListFragment());
		fragmentTransaction.commit();
	}
}
