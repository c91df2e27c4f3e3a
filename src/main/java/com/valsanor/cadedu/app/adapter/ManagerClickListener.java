/*
 * Click handler that opens ArticleDetailActivity2 for the Article given at construction, using the
 * MQManager passed with it.
 */
package com.valsanor.cadedu.app.adapter;

import android.view.View;

import com.valsanor.cadedu.data.model.Article;
import com.valsanor.cadedu.page.ArticleDetailActivity2;

import m.query.main.MQManager;

class ManagerClickListener implements View.OnClickListener {
	final TipListAdapter	owner;
	final MQManager			manager;
	/**
	 * The article opened when this row is tapped.
	 */
	final Article			task;

	ManagerClickListener(TipListAdapter p0, MQManager p1, Article p2) {
		this.owner = p0;
		this.manager = p1;
		this.task = p2;
	}

	@Override
	public void onClick(View v) {
		ArticleDetailActivity2.open(this.manager, this.task);
	}

}
