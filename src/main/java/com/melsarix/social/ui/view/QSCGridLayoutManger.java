/*
 * A GridLayoutManager that changes one thing: an IndexOutOfBoundsException thrown while laying out
 * children is caught and its stack trace printed, instead of crashing the app. Every constructor
 * passes straight to the superclass.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class QSCGridLayoutManger extends GridLayoutManager {

    public QSCGridLayoutManger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public QSCGridLayoutManger(Context context, int spanCount) {
        super(context, spanCount);
    }

    public QSCGridLayoutManger(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
