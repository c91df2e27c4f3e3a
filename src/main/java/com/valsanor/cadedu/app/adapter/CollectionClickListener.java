/*
 * Opens the page for one tapped collection entry, passing the item's id to the player, resource or
 * article screen according to the item's kind. The host activity is fetched through the owning
 * adapter's $ manager.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.model.Resource;

import m.query.main.MQElement;

class CollectionClickListener implements MQElement.MQOnClickListener {
    final CollectionAdapter adapter;
    final Resource item;

    CollectionClickListener(CollectionAdapter adapter, Resource item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {
        // Uses the same lesson-then-file order as the row label in CollectionAdapter, so the label
        // and the screen that opens always agree.
        if (item.isLesson()) {
            LessonPlayerActivity2.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isFile()) {
            ResourceDetailActivity.open(adapter.$.getActivity(BaseActivity2.class), item.getId());
        } else {
            ArticleDetailActivity3.start(adapter.$.getActivity(BaseActivity2.class), item.getId());
        }
    }
}
