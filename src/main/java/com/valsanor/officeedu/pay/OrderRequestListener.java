/*
 * Handles the server's reply to the order posted by PayManager.startPay, and closes the loading
 * indicator on both outcomes. A failure reports status 0 with no result to the static callback. A
 * success hands the reply JSON to a PayQueryTask on a new thread, which posts its outcome back
 * through PayManager's handler.
 */
package com.valsanor.officeedu.pay;

import m.query.manager.MQHttpRequestManager;

class OrderRequestListener implements MQHttpRequestManager.MQHttpRequestListener {
    final PayManager payManager;

    OrderRequestListener(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult result) {
        payManager.manager3.closeLoading();
        if (PayManager.callback != null) {
            PayManager.callback.onPayResult(0, null);
        }
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult result) {

        payManager.manager3.closeLoading();
        final String json = result.getResult();
        Runnable payRunnable = new PayQueryTask(this, json);

        // The task runs off the thread delivering this callback, and its outcome returns through
        // the handler rather than directly.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
