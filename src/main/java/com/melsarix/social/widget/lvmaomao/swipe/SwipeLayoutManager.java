/*
 * Process-wide singleton, created lazily through the holder class, that tracks at most one open
 * SwipeLayout so only one row can be swiped open at a time.
 */
package com.melsarix.social.widget.lvmaomao.swipe;

public class SwipeLayoutManager {

    public static SwipeLayoutManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SwipeLayout openLayout;

    private static class SingletonHolder {
        private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();
    }

    /**
     * A swipe is allowed for the currently open layout itself or when no layout is open; any other
     * layout is refused until closeOpenLayout clears the slot.
     */
    public boolean isSwipeAllowed(SwipeLayout layout) {
        if (isOpen(layout)) return true;
        return openLayout == null;
    }

    public void setOpenLayout(SwipeLayout swipeLayout) {
        this.openLayout = swipeLayout;
    }


    private SwipeLayoutManager() {
    }

    public boolean isOpen(SwipeLayout swipeLayout) {
        return swipeLayout == openLayout;
    }

    public void closeOpenLayout() {
        if (openLayout != null) {
            openLayout.close();
            openLayout = null;
        }
    }
}
