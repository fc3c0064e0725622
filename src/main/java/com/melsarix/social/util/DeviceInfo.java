/*
 * Holds device and app flags set by init and supplies several identifiers. The device id comes
 * from app.share.util.DeviceInfo, the URL-encoded model from ScreenSize, the channel from
 * WalleChannelReader, and the OAID from fetchOaid. fetchOaid caches the OAID in a static volatile
 * field: it first tries DeviceID.getOAID() synchronously and falls back to DeviceID's callback
 * form. Every branch ends by passing the value to the caller's OaidCallback, either at once or
 * from inside the IGetter callback.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.meituan.android.walle.WalleChannelReader;

import java.lang.reflect.Field;

public class DeviceInfo {

    public boolean adTrackingLimited = false;
    public boolean debugMode = false;
    public int     channelCode = -1;
    public String  deviceModel = "unknow";
    public String  osVersion = "unknow";
    private static volatile String oaid;

    /**
     * The holder class loads only on the first getInstance call, so JVM class initialization
     * creates the singleton lazily and thread-safely.
     */
    private static class InstanceHolder {
        public static DeviceInfo instance = new DeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Stores the two flags, the channel code and the device model; until this runs they keep their
     * defaults of false, -1 and "unknow".
     */
    public void init(boolean adTrackingLimit, boolean isDebugMode, String appName, String packageName, String appVersion, int channelCode, String device, String os) {
        this.adTrackingLimited = adTrackingLimit;
        this.debugMode = isDebugMode;
        this.channelCode = channelCode;
        this.deviceModel = device;
    }

    private DeviceInfo() {
    }

    public String getDeviceId() {
        return app.share.util.DeviceInfo.getDeviceId(AppContext.getContext());
    }

    public String getUniqueId() {
        return ScreenSize.getUrlEncodedModel();
    }


    public String getChannel() {
        return WalleChannelReader.getChannel(AppContext.getContext(), "qsc");
    }


    /**
     * 加载oaid，结果通过callback返回
     *
     * @param context 可为Activity、Application
     */
    public static void fetchOaid(Context context, OaidCallback callback) {
        // The unlocked check lets calls with a cached value skip the lock; the second check inside
        // the lock stops two threads from both starting a lookup.
        if (TextUtils.isEmpty(oaid)) {
            synchronized (DeviceIdentifier.class) {
                if (TextUtils.isEmpty(oaid)) {
                    oaid = DeviceID.getOAID();
                    // An empty synchronous result falls through to the asynchronous lookup, whose
                    // callback can run after this lock has been released.
                    if (TextUtils.isEmpty(oaid)) {
                        DeviceID.getOAID(context, new IGetter() {
                            @Override
                            public void onOAIDGetComplete(String oaidValue) {
                                // On success the value is cached, copied into DeviceIdentifier
                                // through injectOaid, then delivered to the caller.
                                oaid = oaidValue;
                                injectOaid(oaid);
                                callback.onOaidLoaded(oaid);
                            }

                            @Override
                            public void onOAIDGetError(Exception e) {
                                // 异常
                                oaid = "";
                                // The failure path caches "", which TextUtils.isEmpty treats as
                                // absent, so the next fetchOaid call tries again; the caller still
                                // receives the empty string.
                                callback.onOaidLoaded(oaid);
                            }
                        });
                    } else {
                        callback.onOaidLoaded(oaid);
                    }
                } else {
                    callback.onOaidLoaded(oaid);
                }
            }
        } else {
            callback.onOaidLoaded(oaid);
        }
    }

    /**
     * 手动注入oaid
     */
    private static void injectOaid(String oaid) {
        // Writes the static field named "oaid" of DeviceIdentifier by reflection, and only when
        // that field is still empty, so an existing value is kept; any reflection failure is
        // printed and ignored.
        try {
            Class<?> cls = DeviceIdentifier.class;
            Field field = cls.getDeclaredField("oaid");
            field.setAccessible(true);
            if (TextUtils.isEmpty((String) field.get(null))) {
                field.set(null, oaid);
            }
            String message = "Updated oaid value: " + (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OaidCallback{
        void onOaidLoaded(String oaid);
    }
}
