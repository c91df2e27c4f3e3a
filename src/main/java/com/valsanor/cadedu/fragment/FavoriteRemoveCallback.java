/*
 * Result of removing the lesson from favorites: the collected flag is cleared only when the result
 * is pending. In every case the star icon is refreshed, loading is closed and the server message
 * is toasted, so a failed call leaves the icon as it was.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.net.response.callback.ResultCallback;

class FavoriteRemoveCallback implements ResultCallback {

    final FavoriteClickListener fragment;

    FavoriteRemoveCallback(FavoriteClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result.isPending()) {
            // 成功
            fragment.fragment.lesson.setCollected(false);
        }
        fragment.fragment.updateCollect();
        fragment.fragment.$.closeLoading();
        fragment.fragment.$.toast(result.getMessage());
    }
}
