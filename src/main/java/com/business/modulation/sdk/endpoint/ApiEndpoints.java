/*
 * Builds the template API base URL by appending the path "/api/template" to the host chosen from
 * AppConfig's debug flag.
 */
package com.business.modulation.sdk.endpoint;

import com.melsarix.social.util.AppConfig;

public class ApiEndpoints {
    public final static String getBaseUrl() {
        boolean isOnline = AppConfig.getInstance().debug;

        String host = "";

        if (isOnline) {
            host = "https://api-template.example";
        } else {
            host = "https://api-template.example";
        }
        return host + "/api/template";
    }
}
