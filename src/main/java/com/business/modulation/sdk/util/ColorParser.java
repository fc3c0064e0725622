/*
 * Parses a color string with Color.parseColor and returns Color.RED whenever parsing throws, for
 * example on null or an unknown name, after printing the stack trace.
 */
package com.business.modulation.sdk.util;

import android.graphics.Color;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * ColorParser.java
 *
 */
public class ColorParser {

    public static int parseColor(String colorString) {
        int defaultColor = Color.RED;
        try {
            defaultColor = Color.parseColor(colorString);
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
        return defaultColor;
    }
}
