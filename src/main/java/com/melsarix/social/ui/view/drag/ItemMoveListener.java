/*
 * Adapter hook that DragItemTouchCallback calls with the two adapter positions of a move.
 */
package com.melsarix.social.ui.view.drag;

public interface ItemMoveListener {
    /**
     * Return true only if the item was actually moved from fromPosition to toPosition.
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
