// Stand-in for the Alipay payment SDK's pay task (paying is a billing service, not run here): no wallet opens
// and nothing is paid; every order is answered as one the person left without paying, in the result map that
// PayViewImpl reads (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", "6001");
    }
}
