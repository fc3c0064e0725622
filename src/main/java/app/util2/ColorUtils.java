/*
 * Parses a color string, returning Color.RED when parsing throws for any input.
 */
package app.util2;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return Color.RED;
    }
}
