/*
 * Share handler for LessonDetailFragment. It logs the share event, shares the current lesson and
 * lets ShareResultCallback toast the result; no loading is shown.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

class VideoShareClickListener implements MQElement.MQOnClickListener  {

    final LessonDetailFragment fragment;

    VideoShareClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement viewElement) {

        ServiceFactory.createFactory(fragment.$).settingsApi().logEvent("105","点击视频页面分享");

        ServiceFactory.createFactory(fragment.$).resultApi().shareArticle(fragment.lesson,new ShareResultCallback(this));
    }


}
