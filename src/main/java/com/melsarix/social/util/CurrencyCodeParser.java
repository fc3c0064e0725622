/*
 * Pulls out an alphanumeric code that sits between two copies of a marker symbol, and returns an
 * empty string whenever no valid code is found.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

public class CurrencyCodeParser {
    public static String extractSymbolCode(String key) {
        if(TextUtils.isEmpty(key)){
            return "";
        }

        String targetSymbol = "";
        // The first symbol found, checked in this order, becomes the marker. Only that symbol's
        // first and last occurrences bound the code.
        if(key.contains("€")) {
            targetSymbol = "€";
        } else if(key.contains("£")) {
            targetSymbol = "£";
        } else if(key.contains("Ω")) {
            targetSymbol = "Ω";
        } else {
            return "";
        }

        String symbolCode = "";
            try {
            // For "x€ab1€y" the start is 2 and the end is 5, giving "ab1". With a single symbol
            // the start passes the end, substring throws, and the catch returns "".
            int startPosition = key.indexOf(targetSymbol) + 1;
            int endPosition = key.lastIndexOf(targetSymbol);
            if (key.length() <= startPosition || key.length() <= endPosition) {
                symbolCode = "";
            } else {
                symbolCode = key.substring(startPosition, endPosition);
            }
        } catch (Exception e) {
            symbolCode = "";
        }
        // 符号位有效字符为a-z大小写和0-9数字
        if(!TextUtils.isEmpty(symbolCode) && symbolCode.matches("^[A-Za-z0-9]+$")) {
            return symbolCode;
        } else {
            return "";
        }
    }
}
