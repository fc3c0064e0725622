/*
 * Wraps the system InputMethodManager in a lazily created shared instance that shows or hides the
 * soft keyboard for a given view.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法辅助类。
 */
public class InputMethodHelper {
    private Context context;
    private InputMethodManager inputMethodManager;
    //单例
    public static InputMethodHelper instance;

    private InputMethodHelper(Context context) {
        this.context = context;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The first caller's context is kept. Contexts passed after the instance exists are ignored.
     */
    public static InputMethodHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InputMethodHelper(context);
        }
        return instance;
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput(View view) {
        // Hides the keyboard only while an input method is active. The window token comes from the
        // view, so the view must not be null.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示输入法
     */
    public void showSoftInput(View view) {
        // A null view is ignored. Flag 0 requests showing with no extra options.
        if (view != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

}
