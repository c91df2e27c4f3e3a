/*
 * Handles the reply to the order request posted by PaymentManager.pay. Both outcomes first close
 * the loading indicator. A failed request reports 0 with no result to the static callback. A
 * successful one starts a new thread running PayQueryRunnable with the response body, off the
 * thread delivering this reply.
 */
package com.valsanor.cadedu.pay;

import m.query.manager.MQHttpRequestManager;

class PayRequestListener implements MQHttpRequestManager.MQHttpRequestListener {
    
    final PaymentManager payment;
    
    PayRequestListener(PaymentManager payment) {
        this.payment = payment;
    }

    @Override
    public void onFailure(MQHttpRequestManager.MQHttpResult r) {
        payment.manager2.closeLoading();
        if (PaymentManager.callback != null) {
            PaymentManager.callback.onPayResult(0, null);
        }
    }

    @Override
    public void onSuccess(MQHttpRequestManager.MQHttpResult r) {
        payment.manager2.closeLoading();
        final String resultText = r.getResult();
        Runnable runnable = new PayQueryRunnable(this, resultText);
        // 在子线程中发起支付
        Thread payThread = new Thread(runnable);
        payThread.start();
    }
    
}
