/*
 * Callback for showing a state with an image, a title, button text and a click listener.
 */
package com.solnedex.base.loading;

import android.view.View;

public interface LoadStateCallback {

    void showAction(String image, String title, String btnTxt, View.OnClickListener listener);
}
