/*
 * Lists locally saved collection resources. onInit reads Resource.get once, shows either the list
 * or the empty view, and binds a CollectionAdapter to the RecyclerView on a vertical
 * LinearLayoutManager. Nothing here refreshes the list afterwards.
 */
package com.valsanor.cadedu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.CollectionAdapter;
import com.valsanor.cadedu.model.Resource;

import java.util.List;

import m.query.annotation.MQBindElement;

/**
 * 本地收藏界面
 *
 */
public class LocalCollectionActivity extends ReviewBaseActivity {

    /**
     * 界面元素
     */
    @MQBindElement(R.id.tv_empty)
    GoldElement emptyView;
    /**
     * The list and the tv_empty view are toggled so that exactly one is visible.
     */
    @MQBindElement(R.id.rv_main)
    GoldElement listView;

    /**
     * 数据适配器
     */
    CollectionAdapter adapter;

    /**
     * 加载信息
     */
    @Override
    protected void onInit() {
        /**
         * 加载导航栏
         */
        showNavBar("收藏", true);

        /**
         * 获取收藏数据
         */
        List<Resource> resources = Resource.get();

        /**
         * 切换列表与空视图
         */
        if (resources == null
                || resources.size() == 0) {
            //隐藏列表
            listView.visible(View.GONE);

            //显示空视图
            emptyView.visible(View.VISIBLE);
        } else {
            //显示列表
            listView.visible(View.VISIBLE);

            //隐藏空视图
            emptyView.visible(View.GONE);
        }

        /**
         * 适配器
         */
        adapter = new CollectionAdapter($);
        // The adapter is given the list even when it is null or empty; only the visibility toggle
        // above depends on that check.
        adapter.setDataSource(resources);


        /**
         * 设置布局显示
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        /**
         * 设置适配器
         */
        listView.toRecycleView()
                .setLayoutManager(
                        layoutManager
                );

        /**
         * 设置适配器界面
         */
        listView.toRecycleView()
                .setAdapter(adapter);
    }

    /**
     * 加载页面布局
     */
    @Override
    protected int onLayout() {
        return R.layout.activity_local_collection;
    }
}
