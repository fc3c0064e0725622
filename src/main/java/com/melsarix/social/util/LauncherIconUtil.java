/*
 * Keeps a list of four launcher icon choices and stores the chosen index in shared preferences.
 * getLauncherIcons builds a fresh list in enum order on each call, and setLauncherIcon checks a
 * position against that list.
 */
package com.melsarix.social.util;

import com.melsarix.social.ui.Application;

import java.util.ArrayList;
import java.util.List;

public class LauncherIconUtil {
    public enum LauncherIcon {
        ICON_DEFAULT(".ui.activity.HomeActivity"),

        ICON_XN(".LaunchXN"),

        ICON_SUDSIDY(".LaunchSudsidy"),

        ICON_SERVICE(".LaunchServices");

        LauncherIcon(String activityName) {
        }

    }
    public static void setLauncherIcon(int position) {
        int iconType = SharedPrefsUtil.getInt("lanch_catch", Application.getContext(), "lanch_icon_type", 0);
        // The index is written only when it lies in 0 to 3 and differs from the stored value,
        // which defaults to 0. For example, position 2 with nothing stored is saved, while 4 or -1
        // is ignored.
        if (position >= 0 && position < getLauncherIcons().size() && iconType != position) {
            SharedPrefsUtil.putInt("lanch_catch", Application.getContext(), "lanch_icon_type", position);
            LauncherIconUtil.LauncherIcon launcherIcon = getLauncherIcons().get(position);
        }
    }

    public static List<LauncherIcon> getLauncherIcons() {
        List<LauncherIcon> iconList = new ArrayList<>();
        iconList.add(LauncherIcon.ICON_DEFAULT);
        iconList.add(LauncherIcon.ICON_XN);
        iconList.add(LauncherIcon.ICON_SUDSIDY);
        iconList.add(LauncherIcon.ICON_SERVICE);
        return iconList;
    }
}
