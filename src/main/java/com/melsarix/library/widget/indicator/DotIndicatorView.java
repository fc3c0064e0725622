/*
 * The tab variant used where a tab may carry a small dot; it takes its place in the same list of
 * IndicatorViews and behaves like one.
 */
package com.melsarix.library.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class DotIndicatorView extends IndicatorView {

    public DotIndicatorView(Context context) {
        super(context);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
