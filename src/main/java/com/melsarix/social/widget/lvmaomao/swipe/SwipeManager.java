/*
 * Tracks the one open swipe row for the whole process through a lazily created singleton: a layout
 * may open only when no other is recorded, and closing the recorded one empties the slot so
 * another can open.
 */
package com.melsarix.social.widget.lvmaomao.swipe;

/**
 * Swipe状态管理器
 */
public class SwipeManager {

    private SwipeLayout openLayout; // swipe控件统一时，全局只会存在一个打开的swipe

    private SwipeManager() {

    }

    /**
     * 获取单例
     *
     * @return SwipeManager
     */
    public static SwipeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置打开的swipe
     *
     * @param openLayout swipe
     */
    public void setOpenLayout(SwipeLayout openLayout) {
        this.openLayout = openLayout;
    }

    /**
     * 判断是否可以打开swipe
     *
     * @param layout swipe
     * @return 是否可以打开swipe
     */
    public boolean canOpen(SwipeLayout layout) {
        // True for the recorded layout itself or when nothing is recorded; e.g. with row A open,
        // canOpen(B) stays false until closeOpenLayout runs.
        return isOpen(layout) || openLayout == null;
    }

    /**
     * 判断swipe是否已经打开
     *
     * @param layout swipe
     * @return 是否已经打开
     */
    public boolean isOpen(SwipeLayout layout) {
        return layout == openLayout;
    }

    /**
     * 关闭已经打开的swipe
     */
    public void closeOpenLayout() {
        if (openLayout != null) {
            openLayout.close();
            // Cleared after close so canOpen then returns true for any layout.
            openLayout = null;
        }
    }

    /**
     * 静态内部类单例模式
     */
    private static class SingletonHolder {
        private static final SwipeManager INSTANCE = new SwipeManager();
    }
}
