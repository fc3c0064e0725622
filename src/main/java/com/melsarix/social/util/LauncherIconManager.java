/*
 * Keeps the chosen launcher-alias index and switches launcher components on or off.
 * setLauncherIcon persists an index into getIcons() through SharedPrefsUtil and updates
 * currentIcon.
 * disableIcons and enableIcon build each component name as the package name plus the icon's
 * suffix, then change its state through PackageManager.
 */
package com.melsarix.social.util;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.melsarix.social.ui.Application;

import java.util.ArrayList;
import java.util.List;

public class LauncherIconManager {

    public enum LauncherIcon {
        ICON_DEFAULT(".ui.activity.HomeActivity"),
        ICON_XN(".LaunchXN"),
        ICON_SUDSIDY(".LaunchSudsidy"),
        ICON_SERVICE(".LaunchServices");

        private String componentSuffix;

        LauncherIcon(String componentSuffix) {
            this.componentSuffix = componentSuffix;
        }

        public String getComponentSuffix() {
            return componentSuffix;
        }
    }

    /**
     * Stays null until setLauncherIcon stores a new index in this process. It is never read back
     * from SharedPrefsUtil.
     */
    private static LauncherIcon currentIcon;

    public static void setLauncherIcon(int index) {
        // The stored index defaults to 0, so a first call with 0 returns early and leaves
        // currentIcon null. Out-of-range indexes are ignored as well.
        int lastIndex = SharedPrefsUtil.getInt("lanch_catch", Application.getInstance(), "lanch_icon_type", 0);//上次使用的启动页
        if (index < 0 || index >= getIcons().size() || lastIndex == index) {
            return;
        }
        SharedPrefsUtil.putInt("lanch_catch", Application.getInstance(), "lanch_icon_type", index);
        currentIcon = getIcons().get(index);
    }

    public static LauncherIcon getCurrentIcon() {
        return currentIcon;
    }

    public static void disableIcons(List<LauncherIcon> icons) {
        if (icons == null || icons.isEmpty()) {
            return;
        }

        PackageManager packageManager = Application.getInstance().getPackageManager();
        for (LauncherIcon icon : icons) {
            ComponentName componentName = new ComponentName(Application.getInstance(),
                    Application.getInstance().getPackageName() + icon.getComponentSuffix());
            // DONT_KILL_APP keeps the running app alive while each component is disabled.
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    public static void enableIcon(LauncherIcon icon) {
        if (icon == null) return;

        PackageManager packageManager = Application.getInstance().getPackageManager();
        ComponentName componentName = new ComponentName(Application.getInstance(),
                Application.getInstance().getPackageName() + icon.getComponentSuffix());
        // Flag 0, not DONT_KILL_APP, so the system may stop the app when this component is
        // enabled.
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                0);
    }

    /**
     * Returns a fresh list on each call. Its order defines the indexes setLauncherIcon accepts: 0
     * for ICON_DEFAULT through 3 for ICON_SERVICE.
     */
    public static List<LauncherIcon> getIcons() {
        List<LauncherIcon> icons = new ArrayList<>();
        icons.add(LauncherIcon.ICON_DEFAULT);
        icons.add(LauncherIcon.ICON_XN);
        icons.add(LauncherIcon.ICON_SUDSIDY);
        icons.add(LauncherIcon.ICON_SERVICE);
        return icons;
    }


}
