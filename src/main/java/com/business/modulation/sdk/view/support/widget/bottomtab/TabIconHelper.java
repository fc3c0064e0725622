/*
 * Maps a tab title to a pair of local drawable resource ids, with index 0 for the normal icon and
 * index 1 for the selected one, and turns the chosen id into a Drawable through the application
 * context. TabItemView calls the two getters only when its tab data has no drawable yet, then uses
 * the result as Glide's placeholder and error image.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.util.AndroidUtilsCompat;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TabIconHelper {
    private static final Map<String/*title*/, Integer[]/*icon*/> iconMap = new HashMap<String, Integer[]>();

    static {
        iconMap.put("大病服务", new Integer[]{R.mipmap.ic_tab0_normal, R.mipmap.ic_tab0_check});
        iconMap.put("大病筹款", new Integer[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab1_check});
        iconMap.put("我", new Integer[]{R.mipmap.ic_tab2_normal, R.mipmap.ic_tab2_check});
        // The flag is read once at class load, so this extra key exists only if the flag was set
        // then. The key reuses the tab1 icon pair.
        if (DeviceInfo.getInstance().adTrackingLimited) {
            iconMap.put("本地", new Integer[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab1_check});
        }
    }

    private static Integer[] resolveIcons(TabItemData data) {
        if (data != null
                && !TextUtils.isEmpty(data.title)) {
            Set<String> set = iconMap.keySet();
            for (String title : set) {
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                // This is a substring match, so a title such as "我的" contains the key "我" and gets
                // the tab2 pair. When a title contains several keys, HashMap iteration order
                // decides which pair wins.
                if (data.title.contains(title)) {
                    return iconMap.get(title);
                }
            }
        }

        // Null data, an empty title or no matching key all land here, so callers always get a
        // two-element array.
        return new Integer[]{R.drawable.img_default_circle_placeholder, R.drawable.img_default_circle_pressed_placeholder};
    }

    public static Drawable getNormalIcon(TabItemData data) {
        int iconsRes = resolveIcons(data)[0];
        return AndroidUtilsCompat.getDrawableCompat(AppContext.getContext().getResources(), iconsRes);
    }

    public static Drawable getSelectedIcon(TabItemData data) {
        int iconsRes = resolveIcons(data)[1];
        return AndroidUtilsCompat.getDrawableCompat(AppContext.getContext().getResources(), iconsRes);
    }
}
