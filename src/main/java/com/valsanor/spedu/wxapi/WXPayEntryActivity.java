/*
 * Receives payment SDK responses for this activity and forwards payment outcomes to a callback
 * held statically in com.valsanor.spedu.c.b.b_2. onCreate builds api with a key constant and
 * passes it the launching intent with this activity as handler, and onNewIntent does the same for
 * later intents. The response method b maps the error code to a callback, clears it and finishes.
 */
package com.valsanor.spedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.h.b.a.b.a_2;
import c.h.b.a.f.b_2;
import c.h.b.a.f.c_2;
import c.h.b.a.f.e_2;

import m.query.main.MQManager;

public class WXPayEntryActivity extends Activity implements c_2 {

    MQManager $;

    private b_2 api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $ = new MQManager(this);

        api = e_2.a(this, com.valsanor.spedu.c.b.a_2.a);
        api.b(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that is being handled now.
        setIntent(intent);
        api.b(intent, this);
    }

    @Override
    public void a(a_2 baseReq) {

    }

    @Override
    public void b(c.h.b.a.b.b_2 baseResp) {

        // finish only marks the activity to close and execution continues, so the null checks
        // below still guard each call.
        if (com.valsanor.spedu.c.b.b_2.H0() == null) {
            finish();
        }

        // 5 is the pay response type
        if (baseResp.b() == 5) {

            int errCode = baseResp.a;

            // Codes other than 0, -1 and -2 call no callback, but the callback is still cleared
            // below.
            if (errCode == 0) {
                if (com.valsanor.spedu.c.b.b_2.H0() != null) {
                    com.valsanor.spedu.c.b.b_2.H0().onSuccess();
                }
            } else if (errCode == -1) {
                if (com.valsanor.spedu.c.b.b_2.H0() != null) {
                    com.valsanor.spedu.c.b.b_2.H0().onFailure();
                }
            } else if (errCode == -2) {
                if (com.valsanor.spedu.c.b.b_2.H0() != null) {
                    com.valsanor.spedu.c.b.b_2.H0().onCancel();
                }
            }
        }
        // Runs for every response, payment or not, so a later response finds no callback.
        com.valsanor.spedu.c.b.b_2.K0(null);
        finish();
    }


}
