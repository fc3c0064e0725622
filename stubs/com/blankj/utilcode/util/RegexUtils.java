// Stand-in for Blankj's AndroidUtilCode RegexUtils (see Utils.java).
package com.blankj.utilcode.util;

public final class RegexUtils {
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^[1]\\d{10}$");
    }
}
