/*
 * Adds a loading visibility toggle to everything ProjectCoreView inherits.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectStateView extends ProjectCoreView {

    void showLoading(boolean visible);
}
