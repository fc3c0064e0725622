/*
 * Writes arbitrarily long text to the debug log in numbered 1200-character pieces, which keeps
 * each entry well under logcat's per-entry size limit. prefix is used as the log tag.
 */
package com.lantanor.template.sdk.util;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUtils2 {

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public static void logLong(String prefix, String tag, String content) {
        StringReader reader = new StringReader(content);
        char[] buff = new char[1200];
        int i = 0;
        try {
            int readed;

            // Each read fills at most 1200 chars, so 2500 chars are logged as parts (0), (1) and
            // (2) holding 1200, 1200 and 100 chars.
            for (; ; ) {
                readed = reader.read(buff);
                if (readed == -1) {
                    break;
                }
                Log.d(prefix, tag + "(" + (i++) + ")======\r\n" + new String(buff, 0, readed));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
    }
}
