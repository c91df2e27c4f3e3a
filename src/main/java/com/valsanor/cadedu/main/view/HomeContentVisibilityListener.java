package com.valsanor.cadedu.main.view;

import com.valsanor.cadedu.c.response.ApiResult;
import com.valsanor.cadedu.c.response.callback.ResultCallback;
import com.valsanor.cadedu.data.model.AuthResult;

import m.query.main.MQElement;
import m.query.main.MQManager;

class HomeContentVisibilityListener implements ResultCallback {
    final HomeContentView contentView;

    HomeContentVisibilityListener(HomeContentView view) {
        this.contentView = view;
    }

    @Override
    public void onResult(ApiResult result) {
        MQElement element;
        MQManager manager;
        // The file section is shown only for a pending result whose AuthResult is not active.
        // Otherwise it is hidden with GONE (8). getData is dereferenced, so a pending result must
        // carry an AuthResult.
        if (result.isPending() && !result.getData(AuthResult.class).isActive()) {
            element = this.contentView.fileMainElement;
            manager = this.contentView.$;
            element.visible(0);
        } else {
            element = this.contentView.fileMainElement;
            manager = this.contentView.$;
            element.visible(8);
        }

    }
}
