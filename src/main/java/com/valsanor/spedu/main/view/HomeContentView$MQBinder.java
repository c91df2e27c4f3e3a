/*
 * Binds the home content view's seven annotated fields to views with matching ids, found through
 * the binder source under v, and unBind sets all seven back to null. A field added to the view
 * needs a line in both methods, or it stays null after bind or keeps its element after unbind.
 */
package com.valsanor.spedu.main.view;

import com.valsanor.spedu.R;

import m.query.main.MQManager;
import m.query.manager.MQBinderManager;

public class HomeContentView$MQBinder<T extends HomeContentView>
        implements MQBinderManager.MQBinder<T> {

    @Override
    public void bind(MQManager $, MQBinderManager.MQBinderSource source, Object v, T t) {

        t.banner = source.findView($, v, R.id.banner);
        t.hrvLesson = source.findView($, v, R.id.hrv_lesson);
        t.hrvFile = source.findView($, v, R.id.hrv_file);
        t.rvEntrance = source.findView($, v, R.id.rv_entrance);
        t.ra_1 = source.findView($, v, R.id.ra_1);
        t.ra_2 = source.findView($, v, R.id.ra_2);
        t.rl_file_main = source.findView($, v, R.id.rl_file_main);
    }

    @Override
    public void unBind(T t) {
        t.banner = null;
        t.hrvLesson = null;
        t.hrvFile = null;
        t.rvEntrance = null;
        t.ra_1 = null;
        t.ra_2 = null;
        t.rl_file_main = null;
    }
}
