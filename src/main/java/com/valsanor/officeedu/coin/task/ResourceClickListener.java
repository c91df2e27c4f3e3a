/*
 * Handles a click on an Article from an ArticleListAdapter. It may stop at a VIP gate, then logs
 * analytics events by the adapter's type and the item's category, and finally opens the screen for
 * the item's type. The gate applies only when the account config exists, is not expired, and the
 * item is VIP-only. In that case a logged-out user gets a toast, and a user whose info is not
 * valid gets a confirm dialog whose buttons go to VipAlertConfirmListener and
 * VipAlertCancelListener. Either outcome returns before any logging or navigation.
 */
package com.valsanor.officeedu.coin.task;

import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.BaseActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.ResourceDetailActivity;
import com.valsanor.officeedu.activity.TaobaoDetailActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQElement;

class ResourceClickListener implements MQElement.MQOnClickListener
{
    final ArticleListAdapter outer;
    final Article item;

    ResourceClickListener(ArticleListAdapter outer, Article item)
    {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(MQElement element)
    {
        ArticleBeanHolder member = ServiceFactory.createFactory(outer.$).accountStore().getConfig();

        //判断用户是否是会员，并且是否有效，并且目前章节是VIP专享资源
        if (member != null && !member.isExpired() && item.isVip())
        {
            if (!ServiceFactory.createFactory(outer.$).courseApi().isLoggedIn())
            {
                outer.$.toast("必须是VIP才可以访问VIP专享资源哦！");
                return;
            }

            if (!ServiceFactory.createFactory(outer.$).courseApi().getUserInfo().isValid())
            {
                outer.$.confirm("提醒：",
                        "必须是VIP才可以访问VIP专享资源哦！",
                        "立刻解锁VIP",
                        "再逛逛",
                        new VipAlertConfirmListener(this),
                        new VipAlertCancelListener(this));

                return;
            }
        }

        // The type checks and category checks are separate ifs, so one click can log up to two
        // events, one for the adapter type and one for the category.
        if (outer.type == 0)
        {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("16", "点击首页每日推荐攻略");
        }

        if (outer.type == 176)
        {
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("401", "点击收藏页面内容");
        }

        // Categories 26 and then 18 to 25 map to codes 1001 to 1009 in that order; for example,
        // category 26 logs "1001" and category 19 logs "1003". Any other category logs nothing
        // here.
        if(item.getCategory() == 26){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1001", "点击首页基础教程攻略");
        }

        if(item.getCategory() == 18){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1002", "点击首页调色教程攻略");
        }

        if(item.getCategory() == 19){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1003", "点击首页文字特效攻略");
        }

        if(item.getCategory() == 20){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1004", "点击首页图片合成攻略");
        }

        if(item.getCategory() == 21){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1005", "点击首页手绘教程攻略");
        }

        if(item.getCategory() == 22){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1006", "点击首页抠图教程攻略");
        }

        if(item.getCategory() == 23){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1007", "点击首页磨皮教程攻略");
        }

        if(item.getCategory() == 24){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1008", "点击首页滤镜教程攻略");
        }

        if(item.getCategory() == 25){
            ServiceFactory.createFactory(outer.$).settingsApi().logEvent("1009", "点击首页签名教程攻略");
        }

        //noinspection ConstantConditions
        if (item.isCourse())
        {
            // Same type order as RecommendClickListener: course, file, product, then article
            // detail for anything else.
            LessonPlayerActivity2.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isFile())
        {
            ResourceDetailActivity.start(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else if (item.isProduct())
        {
            TaobaoDetailActivity.start(outer.$.getActivity(BaseActivity2.class), item.getId());
        } else
        {
            ArticleDetailActivity3.launch(outer.$.getActivity(BaseActivity2.class), item.getId());
        }
    }
}
