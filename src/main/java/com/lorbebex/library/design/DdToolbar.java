/*
 * The bar at the top of a project detail screen that holds its home button, title and menu
 * views; the screen shows or hides it as a whole.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DdToolbar extends RelativeLayout {

    public DdToolbar(Context context) {
        super(context);
    }

    public DdToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
