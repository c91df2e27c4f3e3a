/*
 * Item-click listener for the recommend list. It holds the recommend view it was created with and
 * receives each clicked item's position and Article.
 */
package com.valsanor.officeedu.main.view;

import com.valsanor.officeedu.model.entity.Article;

import m.query.main.optimize.MQRecyclerViewAdapter;

class HomeRecommendItemClickListener implements MQRecyclerViewAdapter.OnItemClickListener<Article> {

    private final HomeRecommendView recommendView;

    HomeRecommendItemClickListener(HomeRecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override
    public void onItemClick(int p, Article article) {

    }
}
