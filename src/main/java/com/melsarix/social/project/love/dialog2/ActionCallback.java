/*
 * Callback with two argument-free actions, onFirst and onSecond.
 */
package com.melsarix.social.project.love.dialog2;

public interface ActionCallback {
    void onFirst();

    void onSecond();
}
