// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, an IjkPlayer-based player not on Maven Central):
// unit helper.
package com.xiao.nicevideoplayer;

import android.content.Context;

public class NiceUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
