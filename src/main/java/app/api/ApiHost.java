/*
 * Picks the staging or production API base address from the debug flag.
 */
package app.api;

import com.melsarix.social.util.DeviceInfo;

public class ApiHost {

    public static String getBaseUrl() {
        return DeviceInfo.getInstance().debugMode ? "http://api.staging.example" : "https://api.service.example";
    }
}
