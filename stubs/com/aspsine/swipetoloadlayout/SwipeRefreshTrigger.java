// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, JitPack only, not on Maven Central):
// implemented by the header view.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
