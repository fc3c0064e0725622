// Stand-in for Blankj's AndroidUtilCode StringUtils (see Utils.java).
package com.blankj.utilcode.util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
