/*
 * Puts plain text on the system clipboard, using the legacy android.text manager before Honeycomb
 * and a ClipData clip from API 11 on. Any exception becomes a false result instead of propagating.
 */
package com.melsarix.social.util.progress;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.melsarix.social.util.Logger;

public class ClipboardUtil {
    /**
     * 复制内容到剪切板
     *
     * @param context 上下文
     * @param text    内容
     * @return copy success or else
     */
    @SuppressLint("NewApi")
    public static boolean copyText(Context context, String text) {
        // A null label is replaced by "text" when the clip is built.
        return copyText(context, null, text);
    }

    /**
     * 复制内容到剪切板
     *
     * @param label copy label
     * @param text  内容
     * @return copy success or else
     */
    public static boolean copyText(Context context, String label, String text) {
        try {
            // The legacy manager takes no clip or label, so the label argument is ignored on this
            // branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
                Logger.logInfo("ClipboardManager" + text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(label == null ? "text" : label, text);
                clipboard.setPrimaryClip(clip);
                Logger.logInfo("ClipboardManager ClipData" + text);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 始终返回空字符串
     */
    @SuppressLint("NewApi")
    public static String getClipboardText(Context context) {
        return "";
    }
}
