/*
 * Receives a share keyword's text, or an error message string when loading fails.
 */
package com.melsarix.social.service.projectkeyword;

public interface ProjectKeywordCallback {
    void showKeyword(String shareKeyword);

    void showKeywordError(String error);
}
