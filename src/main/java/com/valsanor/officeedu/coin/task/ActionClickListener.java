/*
 * Click handler that opens the article detail page for one Article, passing along the MQManager it
 * was built with; the TipsAdapter given to the constructor is only stored in owner.
 */
package com.valsanor.officeedu.coin.task;

import android.view.View;

import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.activity.ArticleDetailActivity2;

import m.query.main.MQManager;

class ActionClickListener implements View.OnClickListener {

    final MQManager $;
    final Article task;
    final TipsAdapter owner;
    
    ActionClickListener(TipsAdapter adapter, MQManager $, Article task) {
        this.owner = adapter;
        this.$ = $;
        this.task = task;
        
    }

    @Override
    public void onClick(View v) {
    	ArticleDetailActivity2.open($, task);
    }
    
}
