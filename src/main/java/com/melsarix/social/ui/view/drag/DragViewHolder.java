/*
 * Lets a view holder respond when DragItemTouchCallback picks it up and releases it.
 */
package com.melsarix.social.ui.view.drag;

public interface DragViewHolder {

    // Item被选中时候回调
    void onItemSelected();

    // Item在拖拽和滑动结束后回调
    void onItemClear();
}
