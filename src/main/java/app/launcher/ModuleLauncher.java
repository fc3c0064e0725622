/*
 * Collects market, product and debug values into a bundle and passes it to ModulationSdk. It then
 * registers one fragment instance per scene key, such as main or mine, so TemplateRouter can look
 * each scene up later.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;

import app.modulation.ModulationSdk;

import com.business.webview.navigation.BackNavigator;
import com.melsarix.social.community.ui.ChannelPageFragment;
import com.melsarix.social.home.index.tab.HomeTabFragment;
import com.melsarix.social.userCenter.UserCenterFragment;
import com.melsarix.social.userCenter.UserCenterNewFragment;
import com.melsarix.social.util.DeviceInfo;

/**
 * 模块初始化: 保存 sdk 参数并注册各场景对应的 fragment.
 */
public class ModuleLauncher {
    /**
     * @param isDebug 是否为调试模式
     */
    public static void initModules(Context context, boolean isDebug) {
        // All three keys are put here, so initialize overwrites market, product and debug. A key
        // left out would leave that field holding its previous value.
        Bundle initBundle = new Bundle();
        initBundle.putString(ModulationSdk.Market, DeviceInfo.getInstance().getChannel());
        initBundle.putString(ModulationSdk.Product, "sample");
        initBundle.putBoolean(ModulationSdk.IsDebug, isDebug);
        // 初始化 sdk 标志
        ModulationSdk.initialize(context, initBundle);
        // 模块注册, key 为场景
        ModulationSdk.registerSceneFragment("main", new HomeTabFragment());
        // Each fragment is stored as a TemplateFragmentFactory under its scene key, so each of
        // these classes must implement that interface.
        ModulationSdk.registerSceneFragment("mine", new UserCenterFragment());
        ModulationSdk.registerSceneFragment("illness_service", new ChannelPageFragment());
        ModulationSdk.registerSceneFragment("mine_b", new UserCenterNewFragment());
        BackNavigator.getInstance().addDefaultUrls();
    }
}
