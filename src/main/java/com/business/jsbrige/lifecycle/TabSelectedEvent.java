/*
 * Holds the position of a tapped tab; EmbedBottomTabView posts it on EventBus after switching
 * pages.
 */
package com.business.jsbrige.lifecycle;

public class TabSelectedEvent {
    public int tabIndex;

    public TabSelectedEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
