package com.melsarix.social.util.app;

import android.app.Application;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.melsarix.social.ui.AppState;
import com.melsarix.social.util.SharedPrefsUtil;

/**
 * The app's own start-up work that runs on the io thread after the push and analytics sdks
 * (AppInitializer.initOnWorkThread): the device identifier is registered for the oppo and huawei
 * channels while their ad flag still holds its default "0".
 */
public class AppInitHelper {

    private static final AppInitHelper INSTANCE = new AppInitHelper();

    public static AppInitHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        String channel = AppState.getChannel(application);
        if (("oppo".equals(channel) && "0".equals(SharedPrefsUtil.getShared("AD_OPPO", "0")))
                || ("huawei".equals(channel) && "0".equals(SharedPrefsUtil.getShared("AD_HUAWEI", "0")))) {
            DeviceIdentifier.register(application);
        }
    }
}
