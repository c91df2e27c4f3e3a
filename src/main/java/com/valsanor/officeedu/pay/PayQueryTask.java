/*
 * Runs on the background thread started by OrderRequestListener. It passes the order reply JSON
 * and true to b on an object built from the current activity. It then wraps the returned map in a
 * message with what 1 and sends it to PayManager's handler.
 */
package com.valsanor.officeedu.pay;

import android.os.Message;

import java.util.Map;

class PayQueryTask implements Runnable {

    final OrderRequestListener listener;
    final String resultJson;

    PayQueryTask(OrderRequestListener orderRequestListener, String resultJson) {
        this.listener = orderRequestListener;
        this.resultJson = resultJson;
    }

    @Override
    public void run() {
        c.a.f.a.c_2 alipay = new c.a.f.a.c_2(listener.payManager.manager3.getActivity());
        Map<String, String> result = alipay.b(resultJson, true);

        Message msg = new Message();
        // PayHandler acts only on what 1, so this value must match its case.
        msg.what = 1;
        msg.obj = result;
        listener.payManager.handler.sendMessage(msg);
    }

}
