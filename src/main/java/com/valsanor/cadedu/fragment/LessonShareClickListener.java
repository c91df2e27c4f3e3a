/*
 * Share button handler on the lesson detail page: it logs an event, then shares the current
 * lesson, and ShareResultCallback toasts the outcome.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class LessonShareClickListener implements MQElement.MQOnClickListener {

    final LessonDetailFragment fragment;

    LessonShareClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement e) {
        ApiServiceFactory.create(fragment.$).newSettingsService().logEvent("105", "点击视频页面分享");
        // 分享
        ApiServiceFactory.create(fragment.$).newOrderService().share(fragment.lesson, new ShareResultCallback(this));
    }
}
