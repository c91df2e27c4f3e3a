// Stand-in for Alipay's com.alipay.sdk.app.PayTask, which the app names c.a.f.a.c_2. A billing
// stand-in: there is no payment channel here, so every payment answers "4000" (payment failed)
// and nothing is ever paid.
package c.a.f.a;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    public c_2(Activity activity) {
    }

    /** payV2: the result map with resultStatus, result and memo. */
    public Map<String, String> b(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "no payment channel: order not paid");
        return result;
    }
}
