/*
 * Pairs a selected flag with a position; the no-argument constructor leaves them at false and 0.
 */
package com.melsarix.social.project.create.step3.fund.agreement;

/**
 * @description 选择状态，包括选择的状态和位置信息
 */

public class SelectionState {
    public boolean selected;
    public int position;

    public SelectionState() {
    }

    public SelectionState(boolean selected, int position) {
        this.selected = selected;
        this.position = position;
    }
}
