/*
 * Reads flags from a properties file named conf in the app's assets, loading it once on first use
 * and keeping it in a static field for all later reads.
 */
package com.melsarix.social.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigProperties {

    /**
     * 首次读取时从 assets 中加载的配置
     */
    private volatile static Properties properties;
    private static boolean testMode = false;
    private static String noValue = "-1";

    /**
     * The static testMode flag wins; otherwise the l property must equal t, ignoring case, and a
     * missing key reads as empty and gives false.
     */
    public static boolean isTestMode(Context context) {
        if (testMode) {
            return true;
        } else {
            return "t".equalsIgnoreCase(getProperty(context, "l"));
        }
    }

    private static String getProperty(Context context, String key) {
        // Double-checked locking on the volatile field loads the file at most once; only the first
        // caller's context is used.
        if (properties == null) {
            synchronized (ConfigProperties.class) {
                if (properties == null) {
                    properties = loadProperties(context, "conf");
                }
            }
        }

        return properties.getProperty(key, "");
    }

    /**
     * 根据 文件名获取属性列表
     *
     * @param context  上下文
     * @param fileName 文件名称
     */
    private static Properties loadProperties(Context context, String fileName) {
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            try {
                inputStream = context.getResources()
                        .getAssets()
                        .open(fileName);
                properties.load(inputStream);

            } catch (Exception | Error e) {
                if (Logger.isEnabled()) {
                    Logger.log(ConfigProperties.class.getSimpleName(), "getProperties", e);
                }
            }
            return properties;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
