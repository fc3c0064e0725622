/*
 * The vertical container of the project detail screens' feedback rows: the screen adds and
 * removes the rows itself.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DdLinearLayout extends LinearLayout {

    public DdLinearLayout(Context context) {
        this(context, null);
    }

    public DdLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
