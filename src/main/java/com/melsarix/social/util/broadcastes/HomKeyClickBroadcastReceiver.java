package com.melsarix.social.util.broadcastes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsarix.social.util.Logger;

/**
 * Registered by MainActivity for ACTION_CLOSE_SYSTEM_DIALOGS; the system sends it with the reason
 * "homekey" when the home key leaves the app and "recentapps" for the task switcher.
 */
public class HomKeyClickBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Logger.logDebug("system dialogs closed, reason=" + intent.getStringExtra("reason"));
        }
    }
}
