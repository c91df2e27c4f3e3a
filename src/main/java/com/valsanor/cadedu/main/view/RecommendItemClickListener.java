/*
 * Item click listener for the recommend view's article adapter; it holds that view and gets each
 * click as a row position and its Article.
 */
package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.data.model.Article;

import m.query.main.optimize.MQRecyclerViewAdapter;

class RecommendItemClickListener implements MQRecyclerViewAdapter.OnItemClickListener<Article> {
    final HomeRecommendView recommendView;

    RecommendItemClickListener(HomeRecommendView view) {
        this.recommendView = view;
    }

    @Override
    public void onItemClick(int position, Article article) {
    }
}
