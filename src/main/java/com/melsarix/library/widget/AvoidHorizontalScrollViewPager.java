/*
 * A ViewPager that ignores horizontal swipes: its pages change only through setCurrentItem, for
 * screens whose tab indicators choose the page.
 */
package com.melsarix.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AvoidHorizontalScrollViewPager extends ViewPager {

    public AvoidHorizontalScrollViewPager(Context context) {
        super(context);
    }

    public AvoidHorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
