/*
 * Request outcome: onSuccess carries no data, onError carries the failure.
 */
package com.melsarix.social.project.cache;

public interface RequestCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
