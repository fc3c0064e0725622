// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, JitPack only, not on Maven Central):
// called when a pull-down refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
