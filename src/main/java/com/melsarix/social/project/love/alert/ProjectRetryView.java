/*
 * Core view that adds one failure callback taking no arguments.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectRetryView extends ProjectCoreView {

    void showFailure();
}
