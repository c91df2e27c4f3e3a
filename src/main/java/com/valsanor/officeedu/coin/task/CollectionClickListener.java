/*
 * Opens the screen for one collected CourseItem when its row is clicked. It picks the lesson
 * player, the resource detail or the article detail screen by the item's type and passes the
 * item's id. The adapter is held only to reach its MQManager, whose current activity is cast to
 * BaseActivity2 for the launch.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.model.realm.CourseItem;

import m.query.main.MQElement;

class CollectionClickListener implements MQElement.MQOnClickListener
{
    final CollectionAdapter outer;
    final CourseItem item;

    CollectionClickListener(CollectionAdapter outer, CourseItem item)
    {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(MQElement element)
    {
        //noinspection ConstantConditions
        if (item.isLesson())
        {
            // The checks run in the same order as the labels in CollectionAdapter.onBind, so the
            // screen opened matches the label shown.
            LessonPlayerActivity2.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isFile())
        {
            ResourceDetailActivity.start(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else
        {
            ArticleDetailActivity3.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        }
    }
}
