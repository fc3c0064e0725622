/*
 * Starts the RPC plugin in two steps that run in order. It first fills the AMS global settings
 * from the app context: the environment name, the Android context and the Aliyun platform. It then
 * registers one shared client instance under the RPCServiceClient interface, marked with the
 * "$isv_scope$" property. Other code, such as TDSClient, looks the client up through
 * AlibabaSDK.getService.
 */
package com.alibaba.sdk.android.rpc.plugin;

import android.util.Log;

import com.alibaba.sdk.android.ams.common.AmsPlatform;
import com.alibaba.sdk.android.ams.common.global.AmsGlobalSetter;
import com.alibaba.sdk.android.app.AppContext;
import com.alibaba.sdk.android.plugin.PluginContext;
import com.alibaba.sdk.android.plugin.PluginLifecycleException;
import com.alibaba.sdk.android.plugin.PluginSyncLifecycleAdapter;
import com.alibaba.sdk.android.rpc.RPCServiceClient;
import com.alibaba.sdk.android.rpc.b.a.a_2;

import java.util.Collections;

public class AliCloudRpcPlugin implements PluginSyncLifecycleAdapter {
    @Override
    public void syncStart(AppContext appContext, PluginContext pluginContext) throws PluginLifecycleException {
        Log.d("AliCloudRpcPlugin", "starting rpc plugin.");

        // step1. init global settings
        {
            // Global settings come first, so they are already in place before the client is
            // exposed as a service.
            AmsGlobalSetter.setEnvironment(appContext.getEnvironment().toString());
            AmsGlobalSetter.setAndroidAppContext(appContext.getAndroidContext());
            AmsGlobalSetter.setPlatform(AmsPlatform.ALIYUN);
        }

        // step2. register service
        {
            a_2 rpcInstance = a_2.d;
            // The instance is registered only under the RPCServiceClient interface, with the
            // property "$isv_scope$" set to "true".
            appContext.registerService(new Class[]{RPCServiceClient.class}, rpcInstance, Collections.singletonMap("$isv_scope$", "true"));
        }

        Log.d("AliCloudRpcPlugin", "start rpc plugin success");
    }
}
