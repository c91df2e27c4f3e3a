/*
 * Collect toggle for LessonDetailFragment. Depending on the lesson's current flag, it logs an
 * event, opens loading and sends either addCollection or removeCollection. CollectAddCallback or
 * CollectRemoveCallback then updates the flag and closes loading.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class VideoCollectClickListener implements MQElement.MQOnClickListener {

    final LessonDetailFragment fragment;

    VideoCollectClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement viewElement) {
        // The flag changes only in the callbacks on success, so a failed request leaves the toggle
        // as it was.
        if(!fragment.lesson.isCollected()){
            //设置此视频新增收藏
            ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("104","点击视频页面收藏");
            fragment.$.openLoading();
            fragment.catalogService.addCollection(fragment.lesson,new CollectAddCallback(this));
        }else{
            ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("109","点击视频页面移除收藏");
            //设置视频移除收藏
            fragment.$.openLoading();
            fragment.catalogService.removeCollection(fragment.lesson.getId(),new CollectRemoveCallback(this));
        }
    }

}
