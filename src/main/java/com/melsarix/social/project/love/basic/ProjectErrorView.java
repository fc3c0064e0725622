/*
 * Extends the empty view contract with showing a page-level error message.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectErrorView extends ProjectEmptyView {
    void showPageError(String error);
}
