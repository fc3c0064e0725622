/*
 * One-method callback for a click that takes no arguments.
 */
package com.melsarix.social.project.love.listener;

public interface ClickCallback {
    /**
     * 点击回调
     */
    void onClick();
}
