/*
 * Keeps a view moved by a set vertical offset from the top it had at its last layout: onViewLayout
 * records that top and reapplies the offset, so a layout pass does not lose it.
 */
package com.lorbebex.library.design;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int offsetTop;

    ViewOffsetHelper(View view) {
        this.view = view;
    }

    void onViewLayout() {
        layoutTop = view.getTop();
        updateOffsets();
    }

    private void updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }

    /**
     * Returns whether the offset changed.
     */
    boolean setTopAndBottomOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

    int getTopAndBottomOffset() {
        return offsetTop;
    }
}
