/*
 * Pulls an alphanumeric code out from between two matching marker symbols in a text, returning an
 * empty string when there is none.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

public class SymbolEnclosedParser {
    public static String extractCode(String text) {
        if(TextUtils.isEmpty(text)) {
            return "";
        }
        String symbol;
        // Only one symbol is used, chosen by priority: € is picked if present, even when other
        // symbols also appear.
        if (text.contains("€")) {
            symbol = "€";
        } else if (text.contains("£")) {
            symbol = "£";
        } else if (text.contains("Ω")) {
            symbol = "Ω";
        } else {
            return "";
        }

        String code = "";
        try {
            // The code runs from just after the first occurrence to the last. For example,
            // "x€Ab12€y" gives "Ab12". With only one occurrence, start is greater than stop, so
            // substring throws and code stays empty.
            int start = text.indexOf(symbol) + 1;
            int stop = text.lastIndexOf(symbol);
            if(text.length() > start && text.length() > stop) {
                 code = text.substring(start, stop);
            }
        } catch(Exception e) {

        }
        // Anything that is not purely letters and digits, including an empty string, gives "".
        if(!TextUtils.isEmpty(code) && code.matches("^[A-Za-z0-9]+$")) {
            return code;
        } else {
            return "";
        }
    }
}
