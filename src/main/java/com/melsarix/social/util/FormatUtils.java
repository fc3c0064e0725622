package com.melsarix.social.util;

/**
 * Text formatting for one-line labels on the detail headers.
 */
public class FormatUtils {

    /**
     * The label shares one line with the state text (joined by " | "), so line breaks become
     * spaces and surrounding blanks are dropped. A null label gives "".
     */
    public static String formatLabel(String label) {
        if (label == null) {
            return "";
        }
        return label.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }
}
