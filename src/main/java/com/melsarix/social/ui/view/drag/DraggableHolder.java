/*
 * Callbacks for a view holder when a drag starts and when it ends.
 */
package com.melsarix.social.ui.view.drag;

public interface DraggableHolder {
    void onSelected();

    void onClear();
}
