/*
 * Parses a successful reply into a list of ResourceOrderModel and delivers it through
 * NoticeRepository; otherwise it passes back the server's or the transport's failure message.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.ResourceOrderModel;
import com.valsanor.spedu.model.response.ResponseApiModel;

class ResourceOrderCallback implements ResultCallback {
    final NoticeRepository presenter;
    final ResultCallback callback;

    ResourceOrderCallback(NoticeRepository presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult result) {
        if (!result.isFailure()) {
            // A delivered reply can still report failure through isSuccess; in that case its
            // message reaches the caller, not an empty list.
            ResponseApiModel api = result.getData(ResponseApiModel.class);
            if (api.isSuccess())
                presenter.deliverList(callback, api.getDataList(ResourceOrderModel.class));
            else
                presenter.deliverFailure(callback, api.getMessage());
        } else {
            presenter.deliverFailure(callback, result.getMessage());
        }
    }
}
