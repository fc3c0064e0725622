// Stand-in for the QQ open SDK (not served on Maven Central): the listener of sign-in and share results.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
