// Stand-in for the old Weibo SDK API (the SDK on Maven Central has a different API): a sign-in failure.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
