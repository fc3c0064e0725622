/*
 * Returns the base API address, built by appending a fixed path segment to a fixed host string.
 */
package app.modulation.api;

import com.melsarix.social.util.DeviceInfo;

public class TemplateApiUrl {
    public static final String getBaseUrl() {
        StringBuilder sb = new StringBuilder();
        boolean isDebug = DeviceInfo.getInstance().debugMode;
        String file_host = "https://api.template.example";
        return sb.append(file_host).append("/api/template").toString();
    }
}
