/*
 * Reports whether a feature is on by reading a key from a properties file packaged in the app's
 * assets. The file is loaded once, lazily, and the resulting Properties object is cached for the
 * life of the process.
 */
package com.melsarix.social.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Asset文件配置信息赋值
 */
public class AssetConfig {

  private static volatile Properties properties;
  private static boolean featureEnabled;

  /**
   * True when the static flag is set, otherwise when property "l" equals "t" ignoring case. A
   * missing key yields "", which makes this false.
   */
  public static boolean isFeatureEnabled(Context context) {
    if (featureEnabled) {
      return true;
    }
    return !featureEnabled && "t".equalsIgnoreCase(AssetConfig.getProperty(context, "l"));
  }

  /**
   * Double-checked locking on the volatile field means only one thread loads the asset. A failed
   * load still caches an empty Properties, so it is never retried.
   */
  private static String getProperty(Context context, String key) {
    if (properties == null) {
      synchronized (AssetConfig.class) {
        if (properties == null) {
          properties = loadProperties(context, "conf");
        }
      }
    }

    return properties.getProperty(key, "");
  }

  /**
   * Exceptions and Errors from opening or parsing are swallowed and logged only when debug logging
   * is on. Whatever was parsed is returned, possibly nothing.
   */
  private static Properties loadProperties(Context context, String name) {
    Properties props = new Properties();
    InputStream in = null;
    try {
      in = context.getResources().getAssets().open(name);
      props.load(in);
    } catch (Exception | Error e) {
      if (DebugLog.isEnabled()) {
        DebugLog.logError(AssetConfig.class.getSimpleName(), "getProperties", e);
      }
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignore) {
        }
      }
    }
    return props;
  }
}
