/*
 * Result of adding the lesson to favorites: the collected flag is set only when the result is
 * pending. In every case the star icon is refreshed, the loading opened by FavoriteClickListener
 * is closed and the server message is toasted.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class FavoriteAddCallback implements ResultCallback {

    final FavoriteClickListener fragment;

    FavoriteAddCallback(FavoriteClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            // 成功
            fragment.fragment.lesson.setCollected(true);
        }
        fragment.fragment.updateCollect();
        fragment.fragment.$.closeLoading();
        fragment.fragment.$.toast(result.getMessage());
    }

}
