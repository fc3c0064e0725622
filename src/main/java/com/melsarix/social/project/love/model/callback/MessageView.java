/*
 * Shows text to the user at two levels, warning and info.
 */
package com.melsarix.social.project.love.model.callback;

public interface MessageView {
    void showWarning(String warning);

    void showInfo(String info);
}
