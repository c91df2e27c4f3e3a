/*
 * Toggles the lesson's favorite state. An uncollected lesson is added through onItemsLoaded, and a
 * collected one is removed through onDetail by its id; both paths log an event and open loading
 * first.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class FavoriteClickListener implements MQElement.MQOnClickListener {

    final LessonDetailFragment fragment;

    FavoriteClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement e) {
        // 收藏
        if (!fragment.lesson.isCollected()) {
            ApiServiceFactory.create(fragment.$).newSettingsService().logEvent("104", "点击视频页面收藏");

            // The add and remove callbacks both close this loading and refresh the icon.
            fragment.$.openLoading();
            fragment.service.onItemsLoaded(fragment.lesson, new FavoriteAddCallback(this));
        } else {
            ApiServiceFactory.create(fragment.$).newSettingsService().logEvent("109", "点击视频页面移除收藏");

            fragment.$.openLoading();
            fragment.service.onDetail(fragment.lesson.getId(), new FavoriteRemoveCallback(this));
        }
    }

}
