/*
 * Runs on the worker thread started by PayRequestListener. It builds c.a.f.a.c_2 with the host
 * activity and calls its b method with the order response text and true. It then posts the
 * returned map to the PaymentManager handler.
 */
package com.valsanor.cadedu.pay;

import android.os.Message;

import java.util.Map;

class PayQueryRunnable implements Runnable {
    
    final PayRequestListener owner;
    final String resultText;
    
    PayQueryRunnable(PayRequestListener owner, String resultText) {
        this.owner = owner;
        this.resultText = resultText;
    }

    @Override
    public void run() {
        c.a.f.a.c_2 alipay = new c.a.f.a.c_2(owner.payment.manager2.getActivity());
        Map<String, String> result = alipay.b(resultText,
                true);
        // Message code 1 must match the only case PayResultHandler handles, or the result is
        // dropped.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.payment.handler.sendMessage(msg);
    }
    
}
