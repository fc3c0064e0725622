// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, JitPack only, not on Maven Central):
// the progress callbacks that a header or footer view receives.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
