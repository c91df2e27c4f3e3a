/*
 * Lists collected course items read through CourseItem.get(). It shows either the list or an empty
 * message, and the list uses a vertical RecyclerView backed by CollectionAdapter. Everything is
 * set up once in onInit.
 */
package com.valsanor.officeedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.CollectionAdapter;
import com.valsanor.officeedu.model.realm.CourseItem;

import java.util.List;

import m.query.annotation.MQBindElement;

public class LocalCollectionActivity extends AppRatingActivity{

    @MQBindElement(R.id.rv_main)
    GoldInfoElement listView;

    @MQBindElement(R.id.tv_empty)
    GoldInfoElement emptyView;

    CollectionAdapter collectionAdapter;

    @Override
    protected int onLayout() {
        return R.layout.activity_local_collection;
    }

    @Override
    protected void onInit() {
        showNavBar("收藏", true);

        List<CourseItem> list = CourseItem.get();

        // A null list and an empty one both show the empty message and hide the list.
        if(list==null || list.size() == 0){
            emptyView.visible(View.VISIBLE);
            listView.visible(View.GONE);
        }
        else {
            emptyView.visible(View.GONE);
            listView.visible(View.VISIBLE);
        }

        collectionAdapter = new CollectionAdapter($);
        // The adapter receives the list even when it is null or empty, so the RecyclerView always
        // gets its layout manager and adapter.
        collectionAdapter.setDataSource(list);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        listView.toRecycleView().setLayoutManager(layout);
        listView.toRecycleView().setAdapter(collectionAdapter);
    }
}
