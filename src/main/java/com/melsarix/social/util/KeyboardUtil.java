/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from the first context
 * passed to getInstance.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘的显示隐藏管理类
 */
public class KeyboardUtil {
    public static KeyboardUtil instance;
    private InputMethodManager inputMethodManager;

    private KeyboardUtil(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Creates the shared instance lazily and without locking; once it exists, later context
     * arguments are ignored.
     */
    public static KeyboardUtil getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardUtil(context);
        }
        return instance;
    }

    public void showKeyboard(View view) {
        if (view != null) {
            // Flag 0 requests no special show options; a null view is skipped.
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard(View view) {
        // Asks to hide only when the input method is active; the view must not be null because its
        // window token is read.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
