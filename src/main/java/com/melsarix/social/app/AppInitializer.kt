/*
 * Runs the app's one-time startup work from the constructor, so creating an instance performs all
 * of it. Utilities come first because ModuleLauncher reads AppContext.getContext() and
 * DeviceInfo's adTrackingLimited, and both are prepared in initUtils. Analytics and ARouter are
 * set up next, before the modules start.
 */
package com.melsarix.social.app

import android.app.Application
import android.os.Bundle
import app.bootstrap.SdkBootstrap
import app.core.SdkConfig
import app.launcher.ModuleLauncher
import com.alibaba.android.arouter.launcher.ARouter
import com.meituan.android.walle.WalleChannelReader
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DebugLog
import com.melsarix.social.util.DeviceInfo

open class AppInitializer(app: Application) {

    private var application: Application

    /**
     * Read from the APK channel on every access, with "qsc" as the fallback.
     */
    private val channel: String
        get() = WalleChannelReader.getChannel(application.applicationContext, "qsc")

    init {
        this.application = app
        initUtils()
        initReserved()
        initAnalytics()
        initRouter()
        ModuleLauncher.initModules(AppContext.getContext(), DeviceInfo.getInstance().adTrackingLimited)
    }

    private fun initReserved() {
    }

    private fun initRouter() {
        ARouter.init(application)
    }

    private fun initAnalytics() {
        val params = Bundle()
        params.putString("KEY_MARKET", channel)
        params.putString("KEY_PRODUCT", "qsc")
        params.putBoolean("KEY_IS_DEBUG", false)
        // Passes the market channel, the fixed product key and a non-debug flag to SdkConfig as a
        // Bundle.
        SdkConfig.init(application, params)
    }

    private fun initUtils() {
        AppContext.init(application, application)
        SdkBootstrap.init(application)
        DebugLog.init(com.melsarix.social.ui.Application.isDebug())
        DeviceInfo.getInstance().init(false, false,
                "com.melsarix.social", "release", "", 421,
                "6.0.9", com.melsarix.social.ui.Application.getDeviceParams())
    }

}
