/*
 * Contract for filling a load-state view with a tag, a message and a confirm action.
 */
package com.solnedex.base.loading;

import android.view.View;

public interface LoadStateBinder {
    public void bindState(String tag, String title, String confirmTitle,
            View.OnClickListener confirmListener);
}
