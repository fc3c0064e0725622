/*
 * Dialog that sizes its window as a fraction of the screen. setRatio stores width and height
 * fractions, and show applies them to the window attributes once the window is shown. Every
 * constructor path turns off touch-outside cancel.
 */
package com.solnedex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.melsarix.social.R;
import com.melsarix.social.util.ScreenUtils;

public class ScaleDialog extends Dialog {
    protected Context context;
    private final float defaultRatio = 0.744F;
    private float widthRatio = defaultRatio;
    /**
     * Zero means the window height is left as the theme and layout set it; only positive values
     * take effect.
     */
    private float heightRatio;

    public ScaleDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public ScaleDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        disableOutsideCancel();
    }

    /**
     * 禁用点击外部区域 关闭的功能
     */
    private void disableOutsideCancel() {
        setCanceledOnTouchOutside(false);
    }


    /**
     * 设置宽度以及高度
     *
     * @param widthRatio  宽度比率
     * @param heightRatio 高度比率
     */
    public void setRatio(float widthRatio, float heightRatio) {
        if (widthRatio >= 0) {
            this.widthRatio = widthRatio;
        }
        if (heightRatio > 0) {
            this.heightRatio = heightRatio;
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px screen width times the default 0.744 gives 803.52, which is
            // truncated to 803 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * widthRatio);
            if (heightRatio > 0) {
                lp.height = (int) (ScreenUtils.getScreenHeight(context) * heightRatio);
            }
            window.setAttributes(lp);
        }
    }
}
