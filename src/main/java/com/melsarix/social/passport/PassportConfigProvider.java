/*
 * Lazily builds and caches a single Passport.Config holding two third-party entries and a client
 * string. Later calls return that same cached instance.
 */
package com.melsarix.social.passport;

import com.melsarix.passport.Passport;

import java.util.ArrayList;
import java.util.List;

public class PassportConfigProvider {

    private static Passport.Config config;

    public static Passport.Config getConfig() {
        // The config is built on the first call only, and every later call reuses the cached
        // object.
        if (config == null) {
            List<Passport.ThirdpartyConfig> configs = new ArrayList<>(3);
            configs.add(new Passport.ThirdpartyConfig(2, "20"));
            configs.add(new Passport.ThirdpartyConfig(1, "21"));
            config = new Passport.Config(configs, "android_qsc");
        }
        return config;
    }
}
