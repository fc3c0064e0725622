package app.bootstrap;

import android.content.Context;

/**
 * Starts the common utils (toasts, sizes, strings) that the template views use, on the
 * application context. The app calls init while it sets up its utils; SdkConfig.init calls start
 * once its own fields are set. Either call is enough, and repeating it is harmless.
 */
public class SdkBootstrap {

    public static void init(Context context) {
        com.blankj.utilcode.util.Utils.init(context);
    }

    public static void start(Context context) {
        init(context);
    }
}
