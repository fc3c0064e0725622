// Stand-in for the SafeWebView library (not on Maven Central): its debug log, off as in a release build.
package android.webkit.safe;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
