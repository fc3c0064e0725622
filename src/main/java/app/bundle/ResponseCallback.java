/*
 * Turns a protocol header's status code into an onError call; subclasses override onError and
 * onComplete, both of which do nothing by default.
 */
package app.bundle;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

/**
 * 根据返回协议头的状态码回调错误
 */
public abstract class ResponseCallback {

    /**
     * The header must not be null. For example, code 10100 gives onError(500) and code 10001 gives
     * onError(400).
     */
    public void handleResult(ProtocolHeader header) {
        int code = header.code;
        // 10200 和 10100 回调 500，其余回调 400
        if (code != 10200 && code != 10100) {
            onError(400);
        } else {
            onError(500);
        }
    }

    /**
     * 出错后的回调
     */
    public void onError(int resId) {

    }

    public void onComplete() {

    }
}
