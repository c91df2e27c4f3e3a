package com.valsanor.officeedu.pay;

import java.util.Map;

/**
 * The Alipay SDK's result map; resultStatus "9000" is paid, "6001" cancelled.
 */
public class PayResult {

    final Map<String, String> raw;
    String resultStatus;

    public PayResult(Map<String, String> raw) {
        this.raw = raw;
    }

    public void parseResult() {
        resultStatus = raw.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
