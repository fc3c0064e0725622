/*
 * Minimal presenter contract: report whether login is required, and release resources on destroy.
 */
package com.melsarix.social.interaction;

public interface Presenter {

    boolean needLogin();

    void onDestroy();
}
