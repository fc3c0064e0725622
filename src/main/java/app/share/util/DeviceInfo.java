/*
 * Produces a device id as the MD5 of fixed IMEI and Android id strings plus an empty salt. The id
 * is cached in a static field after the first call.
 */
package app.share.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

    private static String androidId;

    private static String cachedAndroidId;


    public static String getAndroidId(Context ctx) {
        // androidId is assigned nowhere else in this class, so this always returns the fixed
        // default.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "QSC_DEFAULT_ANDROID_ID";
        }
        return androidId;
    }

    public static String getDeviceId(Context ctx) {
        // check cache
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        // init
        String deviceID = Md5Utils.md5(getImei(ctx) + getAndroidId(ctx) + getSalt());
        // md5 returns null when hashing fails; in that case the hash of a random UUID is used
        // instead.
        if (TextUtils.isEmpty(deviceID)) {
            deviceID = Md5Utils.md5(UUID.randomUUID().toString());
        } else if (deviceID.equalsIgnoreCase("3b3ae7a8818fc1d8c4a2448d2bd371e7")
                || deviceID.equalsIgnoreCase("d41d8cd98f00b204e9800998ecf8427e")
                || deviceID.equalsIgnoreCase("5284047f4ffb4e04824a2fd1d1f0cd62")) {
            // known placeholder hashes are replaced by a random id
            deviceID = Md5Utils.md5(UUID.randomUUID().toString());
        }
        // set cache
        cachedAndroidId = deviceID;

        return cachedAndroidId;
    }

    private static String getSalt() {
        return "";
    }

    private static final String getImei(Context context) {
        return "360_DEFAULT_IMEI";
    }

}
