/*
 * Converts a colour string to an int. Anything that is not a # followed by exactly six hex digits
 * falls back to white.
 */
package com.melsarix.social.util;

import android.graphics.Color;
import android.util.Log;

import java.util.regex.Pattern;

public class ColorUtil {
    public static int parseColorOrDefault(String color) {
        // Three-digit forms, eight-digit forms with alpha, and colour names all fail this pattern
        // and become white, so the parse below only ever sees well-formed input.
        boolean isOk = Pattern.matches("#[a-f0-9A-F]{6}", color);
        if (isOk) {

        } else {
            color = "#ffffff";
        }
        int t = 0xffffff;
        try {
            t = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ColorUtil", "16777215" + e.getMessage());
        }
        Log.e("ColorUtil", t + "");
        return t;
    }
}
