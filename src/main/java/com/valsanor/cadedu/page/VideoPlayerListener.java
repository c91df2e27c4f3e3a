/*
 * Moves the lesson player to the next or previous item across session boundaries. It reads the
 * activity's 0-based sessionIndex and itemIndex and calls play with 1-based numbers.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.main.widget.MQVideoPlayer;
import com.valsanor.cadedu.model.data.CourseSession;

class VideoPlayerListener implements MQVideoPlayer.SwitchPlayListener {

    final LessonPlayerActivity2 activity;
    VideoPlayerListener(LessonPlayerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayNext() {
        int sessionIndex = this.activity.sessionIndex;
        int itemIndex;
        // Example: at session 0, item 2 of a 3-item session, 2 + 1 >= 3, so playback moves to
        // session 1, item 0, and play(2, 1) is called.
        if (this.activity.itemIndex + 1 >= ((CourseSession) this.activity.course.getSessions().get(this.activity.sessionIndex)).getItems().size()) {
            sessionIndex = this.activity.sessionIndex + 1;
            itemIndex = 0;
        } else {
            itemIndex = this.activity.itemIndex + 1;
        }

        this.activity.play(sessionIndex + 1, itemIndex + 1);
    }

    @Override
    public void onPlayPrevious() {
        int sessionIndex;
        int itemIndex;
        // At the first item of a session, the previous session's last item is chosen from that
        // session's item count.
        if (this.activity.itemIndex <= 0) {
            sessionIndex = this.activity.sessionIndex - 1;
            itemIndex = ((CourseSession) this.activity.course.getSessions().get(sessionIndex)).getItems().size() - 1;
        } else {
            itemIndex = this.activity.itemIndex - 1;
            sessionIndex = this.activity.sessionIndex;
        }

        this.activity.play(sessionIndex + 1, itemIndex + 1);
    }
}
