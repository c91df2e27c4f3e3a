/*
 * Receives the cached auth lookup started by MessageListPresenter.loadFilteredList and delivers
 * the menu list captured when this object was built, trimmed for members.
 */
package com.valsanor.cadedu.c.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;
import com.valsanor.cadedu.data.model.MenuItem;

class FilteredListCallback implements ResultCallback {

    final MessageListPresenter presenter;
    final List list;
    final ResultCallback callback;

    FilteredListCallback(MessageListPresenter presenter, List list, ResultCallback callback) {
        this.presenter = presenter;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            AuthResult auth = result.getData(AuthResult.class);
            // Only an isPending result holding a non-null AuthResult with isMember gets the
            // trimmed copy; every other case delivers the original list unchanged.
            if (auth != null && auth.isMember()) {
                // Leave out the "vip" and "task" entries
                List filtered = new ArrayList();
                // A new list is built, so the captured list is never changed and item order is
                // kept. Example: types [banner, vip, task, news] become [banner, news].
                for (MenuItem item : (List<MenuItem>) list) {
                    if (!item.getType().equals("vip") && !item.getType().equals("task")) {
                        filtered.add(item);
                    }
                }
                presenter.deliverObject(callback, filtered);
                return;
            }
        }
        presenter.deliverObject(callback, list);
    }
}
