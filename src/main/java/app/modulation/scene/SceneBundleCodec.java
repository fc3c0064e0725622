/*
 * Converts a ListingConfig to a Bundle and back so a scene's settings can travel through fragment
 * state. toBundle writes each field under its own key constant, and toSceneInfo rebuilds a config
 * by calling the matching typed getter for each key. Each getter returns 0, null or false when the
 * bundle is null or the key is missing, so a partial bundle still yields a complete config.
 */
package app.modulation.scene;

import android.os.Bundle;

import app.listing.config.ListingConfig;

public class SceneBundleCodec {
    /**
     * The writer and the readers share these keys. Renaming one stops bundles written under the
     * old key from being read, including bundles the scene fragments saved in instance state.
     */
    public static final String EXTRA_KEY_SCENE = "extra_key_scene";
    public static final String EXTRA_KEY_SUBSCENE = "extra_key_subscene";
    public static final String EXTRA_KEY_ACTION = "extra_key_action";
    public static final String EXTRA_KEY_CHANNEL = "extra_key_channel";
    public static final String EXTRA_KEY_QUERY = "extra_key_query";
    public static final String EXTRA_KEY_URL = "extra_key_url";
    /**
     * This key carries ListingConfig.autoLoad: toBundle writes it, and isFromCache reads it back
     * into autoLoad.
     */
    public static final String EXTRA_KEY_FROM_CACHE = "extra_key_fromcache";

    /**
     * 通过它我们把 sceneconfig 利用 bundle 的 set方法封装解决, 而用其 get 方法解析读取其中的内容
     */
    public static Bundle toBundle(ListingConfig sceneConfig) {
        // A null config yields a null bundle rather than an empty one. The scene fragments store
        // that null, and their onEnter then skips the one-time view setup.
        if (sceneConfig == null) {
            return null;
        }
        // 按照 key value 的形式, 存放到 bundle 中去
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_SCENE, sceneConfig.scene);
        bundle.putInt(EXTRA_KEY_SUBSCENE, sceneConfig.subscene);
        bundle.putInt(EXTRA_KEY_ACTION, sceneConfig.action);
        bundle.putString(EXTRA_KEY_CHANNEL, sceneConfig.channel);
        bundle.putString(EXTRA_KEY_QUERY, sceneConfig.query);
        bundle.putString(EXTRA_KEY_URL, sceneConfig.url);
        bundle.putBoolean(EXTRA_KEY_FROM_CACHE, sceneConfig.autoLoad);
        return bundle;
    }

    public static int getAction(Bundle sceneBundle) {
        // The containsKey test, together with the null check, makes each getter return a fixed
        // default instead of failing on a missing bundle or key.
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_ACTION)) {
            return sceneBundle.getInt(EXTRA_KEY_ACTION);
        }
        return 0;
    }

    public static String getChannel(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_CHANNEL)) {
            return sceneBundle.getString(EXTRA_KEY_CHANNEL);
        }
        return null;
    }

    public static boolean isFromCache(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_FROM_CACHE)) {
            return sceneBundle.getBoolean(EXTRA_KEY_FROM_CACHE);
        }
        return false;
    }

    public static String getQuery(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_QUERY)) {
            return sceneBundle.getString(EXTRA_KEY_QUERY);
        }
        return null;
    }

    public static int getScene(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_SCENE)) {
            return sceneBundle.getInt(EXTRA_KEY_SCENE);
        }
        return 0;
    }

    public static int getSubScene(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_SUBSCENE)) {
            return sceneBundle.getInt(EXTRA_KEY_SUBSCENE);
        }
        return 0;
    }

    public static String getUrl(Bundle sceneBundle) {
        if (sceneBundle != null && sceneBundle.containsKey(EXTRA_KEY_URL)) {
            return sceneBundle.getString(EXTRA_KEY_URL);
        }
        return null;
    }

    /**
     * 从 bundle 里面获取所有参数
     */
    public static ListingConfig toSceneInfo(Bundle sceneBundle) {
        // A null bundle yields a null config rather than one filled with defaults.
        if (sceneBundle == null) {
            return null;
        }
        // 解析获得所有的 ListingConfig 的内容
        ListingConfig sceneInfo = new ListingConfig();
        // Example: a bundle holding only extra_key_scene = 3 gives scene 3, subscene 0, action 0,
        // a null channel, query and url, and autoLoad false.
        sceneInfo.scene = getScene(sceneBundle);
        sceneInfo.subscene = getSubScene(sceneBundle);
        sceneInfo.action = getAction(sceneBundle);
        sceneInfo.channel = getChannel(sceneBundle);
        sceneInfo.query = getQuery(sceneBundle);
        sceneInfo.url = getUrl(sceneBundle);
        sceneInfo.autoLoad = isFromCache(sceneBundle);
        return sceneInfo;
    }
}
