/*
 * Chooses the base API host from AppConfig's testEnvironment flag, reading it on every call so the
 * result follows the flag's current value.
 */
package com.business.modulation.sdk.urls;

import com.melsarix.social.util.AppConfig;

public class ApiHost {
    /** 正式环境 */
    private static final String HOST = "https://api.example";
    /** 测试环境 */
    private static final String TEST_HOST = "http://test-api.example";

    public static String getBaseUrl() {
        boolean testEnv = AppConfig.getInstance().testEnvironment;
        return (testEnv) ? TEST_HOST : HOST;
    }
}
