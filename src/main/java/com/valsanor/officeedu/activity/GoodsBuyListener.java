/*
 * On click, shows the goods screen's loading view and opens the goods URL outside the app through
 * the account store; nothing in this listener hides the view again.
 */
package com.valsanor.officeedu.activity;

import android.view.View;

import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQElement;

// 领券购买：显示“正在打开…”并在外部打开商品链接，返回时 onResume 隐藏
class GoodsBuyListener implements MQElement.MQOnClickListener {

    final TaobaoDetailActivity owner;

    GoodsBuyListener(TaobaoDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement element) {
        this.owner.loadingView.visible(View.VISIBLE);
        ServiceFactory.createFactory(this.owner.$).accountStore().openInBrowser(this.owner.goodsData.getUrl());
    }
}
