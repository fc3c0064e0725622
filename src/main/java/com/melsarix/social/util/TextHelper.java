package com.melsarix.social.util;

/**
 * Text shown in the share-keyword dialog.
 */
public class TextHelper {

    /**
     * Returns the keyword ready to show: null becomes an empty string, and the two characters
     * backslash and n, as the server sends them, become real line breaks.
     */
    public static String formatKeyword(String keyword) {
        if (keyword == null) {
            return "";
        }
        return keyword.replace("\\n", "\n");
    }
}
