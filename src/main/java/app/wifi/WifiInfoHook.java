/*
 * Swaps the WifiManager's internal service object for a dynamic proxy, so connection info is
 * fetched from the real service once and reused afterwards. install reads the private mService
 * field, wraps it in a ConnectionInfoHandler and writes the proxy back. The handler answers
 * getConnectionInfo from a static cache and passes every other method to the real service.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 动态代理
 * 拦截 IWifiManager.getConnectionInfo，缓存首次返回的 WifiInfo；
 */
@SuppressWarnings({"rawtypes", "unchecked", "JavaReflectionMemberAccess", "PrivateApi"})
public class WifiInfoHook {
    private static boolean hookEnabled = true;
    // Shared by every proxy created in this process, so after the first successful call all hooked
    // managers return this same WifiInfo.
    private static WifiInfo connectionInfo = null;

    // Any failure, such as a missing interface or field, is printed and swallowed. If it happens
    // before the set call, the WifiManager keeps its original service.
    public static void install(Context context) {
        try {
            hookEnabled = true;
            Class clsProxy = Class.forName("android.net.wifi.IWifiManager");

            Field hMgr = WifiManager.class.getDeclaredField("mService");
            hMgr.setAccessible(true);
            WifiManager wm = (WifiManager)
                    context.getSystemService(Context.WIFI_SERVICE);
            Object connectionInfoP = hMgr.get(wm);
            Object proxy = Proxy.newProxyInstance(clsProxy.getClassLoader(),
                    new Class[]{clsProxy},
                    new ConnectionInfoHandler("getConnectionInfo", connectionInfoP));
            hMgr.set(wm, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class ConnectionInfoHandler implements InvocationHandler {
        private String methodName;
        private Object target;

        ConnectionInfoHandler(String name, Object object) {
            methodName = name;
            target = object;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            try {
                // If the real call returns null, nothing is cached and the next call asks the
                // service again.
                if (hookEnabled && method.getName().equals(methodName)) {
                    if (connectionInfo == null) {
                        connectionInfo = (WifiInfo) method.invoke(target, args);
                    }
                    String msg = "hook-" + methodName + " success: " + connectionInfo;
                    return connectionInfo;
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the caller gets the service's own exception,
                // as it would without the proxy.
                throw e.getCause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If any other exception is thrown above, this line is also reached, so the call is
            // retried directly against the real service.
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
