// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, an IjkPlayer-based player not on Maven Central):
// the fork's per-video registry of controllers that get the mobile-data notice; kept in memory here.
package com.xiao.nicevideoplayer.net;

import android.content.Context;

import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.HashMap;
import java.util.Map;

public class NetChangeManager {

    private static NetChangeManager sInstance;
    private final Map<String, TxVideoPlayerController> controllers = new HashMap<>();

    public static synchronized NetChangeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetChangeManager();
        }
        return sInstance;
    }

    public void register(String id, TxVideoPlayerController controller) {
        controllers.put(id, controller);
    }

    public void unregister(String id) {
        controllers.remove(id);
    }
}
