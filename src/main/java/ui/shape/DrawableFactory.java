/*
 * Builds GradientDrawable backgrounds with a solid color and separate corner radii, and
 * StateListDrawable selectors that show a darker copy of the color when pressed or focused. The
 * selector builds on the rounded-drawable method, and darkenColor produces the darker shade.
 */
package ui.shape;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 创建一些特定形状的drawable
 */
public class DrawableFactory {
    /**
     * 创建指定颜色，圆角的drawable
     *
     * @param color       背景色
     * @param topLeft     左上圆角
     * @param topRight    右上圆角
     * @param bottomLeft  左下圆角
     * @param bottomRight 右下圆角
     */
    public static GradientDrawable createRoundedDrawable(
            int color,
            float topLeft,
            float topRight,
            float bottomLeft,
            float bottomRight
    ) {
        final StateListDrawable stateListDrawable = new StateListDrawable();

        // setCornerRadii takes x and y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. That is why bottomRight comes before bottomLeft here.
        float[] radius = new float[]{
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        };

        final GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(color);
        backgroundDrawable.setCornerRadii(radius);
        stateListDrawable.addState(new int[0], backgroundDrawable);

        return backgroundDrawable;
    }

    /**
     * 创建指定颜色的无圆角的drawable
     */
    public static GradientDrawable createSolidDrawable(int color) {
        return createRoundedDrawable(color, 0f, 0f, 0f, 0f);
    }

    /**
     * 创建带有特定圆角的selector，按下或聚焦时颜色变深
     *
     * @param color       背景色
     * @param topLeft     左上圆角
     * @param topRight    右上圆角
     * @param bottomLeft  左下圆角
     * @param bottomRight 右下圆角
     */
    public static StateListDrawable createRoundedSelector(
            int color,
            float topLeft,
            float topRight,
            float bottomLeft,
            float bottomRight
    ) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable backgroundDrawable =
                createRoundedDrawable(color, topLeft, topRight, bottomLeft, bottomRight);

        GradientDrawable pressDrawable =
                createRoundedDrawable(darkenColor(color), topLeft, topRight, bottomLeft, bottomRight);

        // StateListDrawable uses the first entry whose states all match the view. The pressed and
        // focused entries therefore have to come before the enabled-only entry, or an enabled
        // pressed view would show the normal color.
        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressDrawable);

        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);

        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, backgroundDrawable);

        // An empty state set matches any state, so this entry is the fallback and must come last.
        stateListDrawable.addState(new int[0], backgroundDrawable);
        return stateListDrawable;
    }

    /**
     * 变深一点的颜色
     *
     * @param color 原色
     */
    private static int darkenColor(int color) {
        // Lowers the HSV value by 0.2; for example, white (value 1.0) becomes value 0.8, which is
        // 0xFFCCCCCC. The one-argument HSVToColor returns an opaque color, so the input's alpha is
        // not kept.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] -= 0.2f;
        return Color.HSVToColor(hsv);
    }
}
