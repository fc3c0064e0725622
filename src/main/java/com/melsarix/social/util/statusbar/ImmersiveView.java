/*
 * Sizes an ImageView so its height equals the system status bar when ImmersiveSupport reports
 * immersive mode available, and otherwise uses the height spec it is given. The bar height is read
 * once from the platform dimen and cached statically for all instances.
 */
package com.melsarix.social.util.statusbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melsarix.social.util.DisplayUtils;

@SuppressLint("AppCompatCustomView")
public class ImmersiveView extends ImageView {
    /**
     * Cached pixel height; zero means unresolved, so the lookup repeats until a positive value is
     * stored.
     */
    private static int statusBarHeight;

    // 是否对当前系统可用
    public static boolean isImmersiveSupported() {
        return ImmersiveSupport.isImmersiveAvailable();
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight <= 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                // The resource exists but gives no height, so 25dp in pixels is used instead.
                if (statusBarHeight <= 0) {
                    statusBarHeight = DisplayUtils.dp2px(25.0F);
                }
            }
        }
        return statusBarHeight;
    }

    public ImmersiveView(Context context) {
        this(context, null);
    }

    public ImmersiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmersiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, isImmersiveSupported() ? getStatusBarHeight(getContext()) : heightMeasureSpec);
    }
}
