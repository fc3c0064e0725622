/*
 * Builds colored background drawables: a GradientDrawable with its own radius for each corner, and
 * a StateListDrawable for buttons that shows a darker copy of the same shape while pressed or
 * focused. createSolidDrawable and createButtonDrawable both go through createRoundedDrawable, so
 * every shape is made the same way.
 */
package com.solnedex.base.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ClueView {

    public static GradientDrawable createSolidDrawable(int color) {
        // All four radii are zero, which gives square corners.
        return createRoundedDrawable(color, 0, 0, 0, 0);
    }


    public static GradientDrawable createRoundedDrawable(int color, float leftTop, float rightTop,
                                                         float leftBottom, float rightBottom) {

        StateListDrawable drawable = new StateListDrawable();

        // setCornerRadii takes eight values as x/y pairs in clockwise order: top-left, top-right,
        // bottom-right, bottom-left. That is why the two bottom arguments are swapped here; for
        // example, (8, 8, 0, 0) rounds only the top corners.
        float[] cornerRadii = new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom};

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(cornerRadii);
        drawable.addState(new int[]{}, gradientDrawable);
        return gradientDrawable;
    }

    public static StateListDrawable createButtonDrawable(int color, float leftTop, float rightTop, float leftBottom, float rightBottom) {
        StateListDrawable drawable = new StateListDrawable();

        GradientDrawable normal = createRoundedDrawable(color, leftTop, rightTop, leftBottom, rightBottom);
        // Each state gets its own GradientDrawable, so the two colors stay separate.
        GradientDrawable pressed = createRoundedDrawable(darkenColor(color), leftTop, rightTop, leftBottom, rightBottom);
        // A StateListDrawable uses the first entry that matches, in the order added. The pressed
        // and focused entries must come before the enabled one, or an enabled pressed button would
        // match the plain enabled entry and never darken.
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        // An empty state set matches any state, so it acts as the fallback.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Lowers the HSV value (brightness, 0 to 1) while keeping hue and saturation; for example,
        // 0.9 becomes 0.7.
        hsv[2] -= 0.2f;
        return Color.HSVToColor(hsv);
    }

}
