/*
 * Picks local drawable resources for a tab from its title. A static map ties title substrings to a
 * pair of resource ids, normal first and checked second. findIconRes returns the pair for the
 * first key found in the title, or a placeholder pair if none matches. The public methods turn one
 * element of that pair into a Drawable using the application context's resources.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.util.AndroidUtilsCompat;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class TabIconProvider {

    private static final Map<String, Integer[]> tabIconMap = new HashMap<>();

    static {
        // 配置
        tabIconMap.put("大病服务", new Integer[]{R.mipmap.ic_tab0_normal, R.mipmap.ic_tab0_check});
        tabIconMap.put("大病筹款", new Integer[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab1_check});
        tabIconMap.put("我", new Integer[]{R.mipmap.ic_tab2_normal, R.mipmap.ic_tab2_check});
        // Read once, when the class is initialised, so later changes to enableLocal don't affect
        // the map.
        if (AppConfig.getInstance().enableLocal) {
            tabIconMap.put("本地", new Integer[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab1_check});
        }
    }

    private static Integer[] findIconRes(TabData data) {
        // Null data or an empty title goes straight to the placeholder pair.
        if (data != null && !TextUtils.isEmpty(data.title)) {
            // Matching is by substring, so a title containing a key anywhere gets that key's
            // icons. When a title contains several keys, which one wins follows HashMap iteration
            // order.
            for (String key : tabIconMap.keySet()) {
                if (!TextUtils.isEmpty(key)
                        && data.title.contains(key)) {
                    return tabIconMap.get(key);
                }
            }
        }
        // default
        return new Integer[]{R.drawable.img_default_circle_placeholder, R.drawable.img_default_circle_pressed_placeholder};
    }

    public static Drawable getNormalIcon(TabData data) {
        int normal = findIconRes(data)[0];
        Resources appRes = AppContextHolder.getAppContext().getResources();
        return AndroidUtilsCompat.getDrawableCompat(appRes, normal);
    }


    public static Drawable getCheckedIcon(TabData data) {
        int check = findIconRes(data)[1];
        Resources appRes = AppContextHolder.getAppContext().getResources();
        return AndroidUtilsCompat.getDrawableCompat(appRes, check);
    }

}
