/*
 * Moves LessonPlayerActivity2 to the adjacent item of its lesson. It works from the activity's
 * sessionIndex and itemIndex, and each position passed to play is the chosen index plus one.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.main.widget.MQVideoPlayer;

class VideoPlayListener implements MQVideoPlayer.OnSwitchPlayListener
{

    final LessonPlayerActivity2 activity;

    VideoPlayListener(LessonPlayerActivity2 activity) {
        this.activity = activity;
    }

    /**
     * 下一课
     */
    @Override
    public void onPlayNext() {

        int nextItemIndex = activity.itemIndex + 1;
        int currentItemCount = activity.lessonData.getSections().get(activity.sessionIndex).getItems().size();

        int nextItemPosition = 0;
        int nextSessionPosition = activity.sessionIndex;

        // Past the last item of a section, playback goes to the first item of the next section.
        // For example, sessionIndex 2 and itemIndex 4 in a 5-item section give play(4, 1), while
        // itemIndex 1 gives play(3, 3).
        if(nextItemIndex >= currentItemCount) {
            nextSessionPosition++;
        } else {
            nextItemPosition = activity.itemIndex + 1;
        }

        activity.play(nextSessionPosition + 1, nextItemPosition + 1);
    }

    /**
     * 上一课
     */
    @Override
    public void onPlayPrevious() {

        int itemIndex = activity.itemIndex;

        int previousItemPosition;
        int previousSessionPosition = activity.sessionIndex;

        // At the first item it steps back to the last item of the previous section. For example,
        // sessionIndex 2 and itemIndex 0, with 3 items in section 1, give play(2, 3).
        if(itemIndex <= 0) {
            previousSessionPosition--;
            previousItemPosition = activity.lessonData.getSections().get(previousSessionPosition).getItems().size() - 1;
        } else {
            previousItemPosition = itemIndex - 1;
        }

        activity.play(previousSessionPosition + 1, previousItemPosition + 1);
    }
}
