/*
 * Single argument-free callback for one click.
 */
package com.melsarix.social.project.love.dialog2;

public interface ClickCallback {
    void onClick();
}
