/*
 * Forces this RelativeLayout's measured size from its width and an optional ratio attribute. The
 * width comes from an exact parent spec, or else from the screen width. The height is the width
 * divided by ratio plus extraHeight, or the full screen height when no ratio is set. The screen
 * size is read once, at construction.
 */
package com.melsarix.social.ui.view.scale;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melsarix.social.R;

public class ScaleRelativeLayout extends RelativeLayout {
    private int ratio;
    /**
     * 高度在基础高度上的偏移
     */
    private int extraHeight;
    private int screenWidth;
    private int screenHeight;

    public ScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize(context, attrs);
    }

    private void initSize(Context context, AttributeSet attrs) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScaleRelativeLayout);
        // Indexes 0 and 1 are the first two attributes of the ScaleRelativeLayout styleable, and
        // -1 marks ratio as absent.
        ratio = attributes.getInt(0, -1);
        extraHeight = attributes.getDimensionPixelSize(1, 0);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = screenHeight;
        int width = screenWidth;
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (specModeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        }

        // Integer division truncates: an exact width of 1080 px with ratio 16 and extraHeight 10
        // gives 67 + 10 = 77 px. The incoming height spec is never consulted.
        if (ratio != -1) {
            height = width / ratio + extraHeight;
        }

        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
