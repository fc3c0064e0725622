/*
 * Adds one show or hide switch, driven by a boolean, to the base view contract.
 */
package com.melsarix.social.project.love.basic;

/**
 * 显示/隐藏
 */
public interface ProjectToggleView extends ProjectBaseView {
    void setToggled(boolean shouldShow);
}
