/*
 * Receives the config-load result and decides whether to filter the banner list given at
 * construction before it reaches the caller of CourseListService.
 */
package com.valsanor.officeedu.api.impl;

import java.util.ArrayList;
import java.util.List;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.entity.BannerItem;

class VipFilterCallback implements ResultCallback {
    final CourseListService owner;
    final List items;
    final ResultCallback callback;

    VipFilterCallback(CourseListService owner, List items, ResultCallback callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        boolean isVip = false;
        // A failed config load or a null holder counts as non-VIP, so the list is then delivered
        // unfiltered.
        if(result.isSuccess()) {
            ArticleBeanHolder holder = result.getData(ArticleBeanHolder.class);
            if(holder != null && holder.isVip()) {
                isVip = true;
            }
        }

        // VIP members don't get the "vip" and "task" entries
        if(isVip) {
            // A new list is built, leaving the original untouched. For example, items typed vip,
            // course and task leave only the course item.
            List newItems = new ArrayList();
            for(Object obj: items) {
                if(!((BannerItem) obj).getType().equals("vip") && !((BannerItem) obj).getType().equals("task")) {
                    newItems.add(obj);
                }
            }

            owner.deliverData(callback,newItems);
        } else {
            // Non-VIP callers receive the same list instance, unchanged.
            owner.deliverData(callback,items);
        }
    }
}
