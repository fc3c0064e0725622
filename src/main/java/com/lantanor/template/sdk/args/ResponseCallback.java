/*
 * Base callback with empty hooks; onError, which reads result.code directly and so needs a
 * non-null result, folds codes 10200 and 10100 into 500 and every other code into 400 before
 * calling onErrorCode.
 */
package com.lantanor.template.sdk.args;

import com.lantanor.template.sdk.protocol.data.ProtocolResult;

public abstract class ResponseCallback extends app.bundle.ResponseCallback {
    public void onFinished() {
    }

    public void onError(ProtocolResult result) {
        if (result.code == 10200 || result.code == 10100) {
            onErrorCode(500);
        } else {
            onErrorCode(400);
        }
    }

    public void onErrorCode(int code) {

    }

    /**
     * The template views report a failed load as onError(400 or 500); it reaches onErrorCode here.
     */
    @Override
    public void onError(int code) {
        onErrorCode(code);
    }
}
