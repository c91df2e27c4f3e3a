/*
 * Handles a tap on a lesson row: it records the event, refuses a locked lesson with a toast and
 * ignores the lesson already playing. Otherwise it asks the hosting LessonPlayerActivity2 to play
 * that section and 1-based lesson number.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.data.entity.CourseItem;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class PlayClickListener implements MQElement.MQOnClickListener {
    final LessonItemAdapter adapter;
    final CourseItem lesson;
    final int index;

    PlayClickListener(LessonItemAdapter adapter, CourseItem lesson, int index) {
        this.adapter = adapter;
        this.lesson = lesson;
        this.index = index;
    }

    @Override
    public void onClick(MQElement e) {
        // The event is recorded before the checks below, so taps on locked or already-playing
        // lessons are counted too.
        ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("107",
                "在目录内播放视频");
        if (lesson.isLocked()) {
            this.adapter.$.toast("需要解锁后才可以观看！");
            return;
        }

        if (lesson.isPlaying()) {
            //正在播放自己
            return;
        }
        this.adapter.$.getActivity(LessonPlayerActivity2.class).play(this.adapter.session, this.index);
    }
}
