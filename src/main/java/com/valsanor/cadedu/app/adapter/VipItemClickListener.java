/*
 * Handles a tap on an item in an ArticleListAdapter list. It first applies a VIP gate, then
 * records analytics events keyed on the adapter's type and the item's category, then opens the
 * screen for the item's kind. The gate applies only when a cached AuthResult exists, is not in
 * free mode and the item is VIP. It stops a guest with a toast and a non-VIP user with a confirm
 * dialog whose buttons are VipUnlockListener and CancelClickListener.
 */
package com.valsanor.cadedu.app.adapter;

import com.valsanor.cadedu.page.ArticleDetailActivity3;
import com.valsanor.cadedu.page.BaseActivity2;
import com.valsanor.cadedu.page.LessonPlayerActivity2;
import com.valsanor.cadedu.page.ResourceDetailActivity;
import com.valsanor.cadedu.page.TaobaoDetailActivity;
import com.valsanor.cadedu.data.entity.Article;
import com.valsanor.cadedu.data.entity.AuthResult;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.main.MQElement;

class VipItemClickListener implements MQElement.MQOnClickListener {
    final ArticleListAdapter adapter;
    final Article item;

    VipItemClickListener(ArticleListAdapter adapter, Article item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(MQElement e) {
        // Read fresh from the cache on every tap; a null result skips the gate entirely.
        AuthResult auth = ApiServiceFactory.create(adapter.$).newCacheHelper().getAuthResult();
        if (auth != null && !auth.isFreeMode() && item.isVip()) {
            // A guest cannot be checked for VIP, so the tap ends with a toast and no navigation.
            if (!ApiServiceFactory.create(adapter.$).newRequestService().isLoggedIn()) {
                adapter.$.toast("必须是VIP才可以访问VIP专享资源哦！");
                return;
            }

            // Logged in but not VIP: the dialog's positive button goes to VipUnlockListener and
            // the negative one to CancelClickListener. The tap ends here without recording or
            // opening anything.
            if (!ApiServiceFactory.create(adapter.$).newRequestService().getUser().isVip()) {
                adapter.$.confirm("提醒：", "必须是VIP才可以访问VIP专享资源哦！", "立刻解锁VIP", "再逛逛", new VipUnlockListener(this), new CancelClickListener(this));
                return;
            }
        }

        // These checks are separate ifs, not else-if, so one tap can record several events; for
        // example, type 0 with category 18 records both 16 and 1002.
        if (this.adapter.type == 0) {
            //首页
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("16",
                    "点击首页每日推荐攻略");
        }

        if (this.adapter.type == 176) {
            //收藏
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("401",
                    "点击收藏页面内容");
        }

        // Each category id matches at most one of the following blocks, and categories not listed
        // record nothing.
        if (item.getCategoryId() == 26) {
            //基础
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1001",
                    "点击首页基础教程攻略");
        }

        if (item.getCategoryId() == 18) {
            //调色
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1002",
                    "点击首页调色教程攻略");
        }

        if (item.getCategoryId() == 19) {
            //特效
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1003",
                    "点击首页文字特效攻略");
        }

        if (item.getCategoryId() == 20) {
            //画面合成
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1004",
                    "点击首页图片合成攻略");
        }

        if (item.getCategoryId() == 21) {
            //手绘
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1005",
                    "点击首页手绘教程攻略");
        }

        if (item.getCategoryId() == 22) {
            //抠图
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1006",
                    "点击首页抠图教程攻略");
        }

        if (item.getCategoryId() == 23) {
            //磨皮
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1007",
                    "点击首页磨皮教程攻略");
        }

        if (item.getCategoryId() == 24) {
            //滤镜
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1008",
                    "点击首页滤镜教程攻略");
        }

        if (item.getCategoryId() == 25) {
            //签名
            ApiServiceFactory.create(this.adapter.$).newSettingsService().recordEvent("1009",
                    "点击首页签名教程攻略");
        }

        // Navigation order matches RecommendClickListener: lesson, then file, then goods,
        // otherwise the article screen.
        if (item.isLesson()) {
            LessonPlayerActivity2.start(this.adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else if (item.isFile()) {
            ResourceDetailActivity.open(this.adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else if (item.isGoods()) {
            TaobaoDetailActivity.open(this.adapter.$.getActivity(BaseActivity2.class), item.getId());

        } else {
            ArticleDetailActivity3.start(this.adapter.$.getActivity(BaseActivity2.class), item.getId());
        }

    }
}
