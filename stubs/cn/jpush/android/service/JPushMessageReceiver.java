// Stand-in for the JPush client SDK: the push message receiver that the app subclasses; no push arrives, so it
// ignores what it is sent.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
