/*
 * Resizes an Activity's content view when the soft keyboard opens so the keyboard does not cover
 * it. assist attaches a global-layout listener to the first child of android.R.id.content. The
 * first layout pass records the original height. Each later pass compares the window's visible
 * height with the root view height, shrinks the content while the keyboard is up and restores the
 * original height afterwards. The listener keeps the instance reachable, so assist does not need
 * to return it.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.melsarix.social.R;

/**
 * 自适应键盘遮挡View帮助类。<br>
 * EditText激发键盘后会遮挡其他View，例如评论View。<br>
 * 该类会在键盘显示后缩小根布局的View的height来避免键盘遮罩。
 */
public class SoftKeyboardResizer {

    private boolean firstLayout = true; // 第一次Layout

    private View             contentView;
    private FrameLayout.LayoutParams contentParams;

    private int originalHeight; // 初次显示的高度
    private int prevVisibleHeight; // 上次计算的可见高度，每次keyLayout后重新计算。
    private int statusBarHeight;

    private SoftKeyboardResizer(Activity activity) {
        // Only the first child of the content frame is resized; if there is none, the constructor
        // returns before attaching the listener.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentView == null) {
            return;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (firstLayout) {
                    // Records the height before any keyboard-driven change so it can be restored
                    // when the keyboard closes.
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }

        });
        // Stored after the listener is added; the listener only runs on later layout passes on the
        // same thread, so the field is set by then.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        statusBarHeight = (int) activity.getResources().getDimension(R.dimen.statusbar_view_height_v21);
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        // Skipping unchanged heights stops the listener from requesting layout again on the pass
        // that its own requestLayout caused.
        if (visibleHeight != prevVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int differentHeight = rootViewHeight - visibleHeight;
            // Example: a root height of 1920 and a visible height of 1000 give a difference of
            // 920, which exceeds 1920 / 4 = 480. The keyboard therefore counts as shown, and the
            // content height becomes 1000, plus statusBarHeight on API 19 and above.
            if (differentHeight > rootViewHeight / 4) {
                // rootView底部被遮罩4分之一以上判断为键盘弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = rootViewHeight - differentHeight + this.statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - differentHeight;
                }
            } else {
                // A difference of a quarter or less, such as the system bars alone, restores the
                // recorded original height.
                contentParams.height = originalHeight;
            }
            contentView.requestLayout();
            prevVisibleHeight = visibleHeight;
        }
    }

    public static void assist(Activity activity) {
        new SoftKeyboardResizer(activity);
    }


    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the area the keyboard covers at the bottom and anything
        // above r.top, so this height shrinks when the keyboard opens.
        return r.bottom - r.top;
    }
}
