/*
 * Two plain text channels a screen exposes for warnings and for hints.
 */
package com.melsarix.social.project.love.payee.view;

public interface MessageView {

    void showWarning(String message);

    void showHint(String message);
}
