/*
 * ViewPager that ignores swipes, so pages change only through setCurrentItem, as the tab bars
 * above and below it do.
 */
package com.solnedex.base.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockScrollViewPager extends ViewPager {

    public LockScrollViewPager(Context context) {
        super(context);
    }

    public LockScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go to the pages themselves; the pager never starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
