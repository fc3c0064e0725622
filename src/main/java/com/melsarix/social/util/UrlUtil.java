/*
 * Small URL helpers: a regex check for http(s), ftp and file links, a query-parameter lookup
 * through Uri, and a request id built from the time, random letters, the user id and the screen
 * size.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.progress.UserLoader;

import java.util.regex.Pattern;

/**
 * URL 链接工具类
 */

public final class UrlUtil {

    /**
     * 判断要解析的链接是否是合法的 http(s)/ftp/file URL
     *
     * @param url 要解析的链接
     * @return 如果是合法 URL 返回true，否则返回false
     */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return UrlUtil.matchesPattern(url, "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
    }

    /**
     * The first argument is the input text, not the pattern. An invalid regex makes this return
     * false instead of throwing.
     */
    public static boolean matchesPattern(String pattern, String regex) {
        try {
            Pattern p = Pattern.compile(regex);
            return p.matcher(pattern).matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String getQueryParam(String uri, String field) {
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(field)) {
            return null;
        }
        try {
            return Uri.parse(uri).getQueryParameter(field);
        } catch (UnsupportedOperationException | NullPointerException e) {
            if (Logger.isEnabled()) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * Example: a 13-digit millisecond value gives its hex form plus "d", then "-", 14 random
     * letters and "-". Next comes the first dash-separated part of the user id and "-", then the
     * hex of width times height and "-" (1080 × 1920 = 2073600 gives "1fa400"). Last comes a
     * second time stamp and its length, encoded the same way.
     */
    public static String generateRequestId(Context context) {
        StringBuilder b = new StringBuilder();
        long timestamp = System.currentTimeMillis();
        int timestampLength = String.valueOf(timestamp).length();

        b.append(Long.toHexString(timestamp))// 一个时间戳的十六进制表示
                .append(Integer.toHexString(timestampLength))// 时间戳的长度，使用16进制表示
                .append("-")// 分隔符
                .append(RandomUtil.randomLetters(14))// 随机字符串
                .append("-");
        try {
            // If reading or splitting the user id throws, that segment and its trailing dash are
            // left out and the id is still built.
            b.append(UserLoader.getCurrentUser().userId.split("-")[0]).append("-");// 截取到user id的第一个分段
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        b.append(Integer.toHexString(ScreenUtil.getScreenWidth(context) * ScreenUtil.getScreenHeight(context))).append("-");

        long gap = System.currentTimeMillis();
        int gapLength = String.valueOf(gap).length();
        b.append(Long.toHexString(gap)).append(Integer.toHexString(gapLength));
        return b.toString();
    }
}
