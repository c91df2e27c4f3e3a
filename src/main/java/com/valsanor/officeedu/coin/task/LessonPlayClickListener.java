/*
 * Handles a click on a lesson row. It logs an event, then refuses a locked lesson with a toast and
 * ignores the lesson that is already selected. Otherwise it asks the current LessonPlayerActivity2
 * to play the adapter's section number and the 1-based lesson number.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.bean.CatalogLesson;

import m.query.main.MQElement;

class LessonPlayClickListener implements MQElement.MQOnClickListener
{
    final LessonItemAdapter outer;
    final CatalogLesson lesson;
    final int index;

    LessonPlayClickListener(LessonItemAdapter outer, CatalogLesson lesson, int index)
    {
        this.outer = outer;
        this.lesson = lesson;
        this.index = index;
    }

    @Override
    public void onClick(MQElement element)
    {
        // Logged before the checks, so clicks on locked and already selected lessons are counted
        // too.
        ServiceFactory.createFactory(outer.$).settingsApi().logEvent("107", "在目录内播放视频");
        if (lesson.isLocked())
        {
            outer.$.toast("需要解锁后才可以观看！");
            return;
        }

        if (lesson.isSelected())
        {
            return;
        }
        outer.$.getActivity(LessonPlayerActivity2.class).play(outer.session, index);
    }
}
