/*
 * Groups the settings data parsed from JSON: the user and certification Realm models, wallet
 * figures kept as strings, an address string and the user's project counters, each read from its
 * own nested object.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.realm.CertifyRealm;
import com.melsarix.social.realm.UserRealm;

public class SettingInfoBean extends BaseBean {
    public UserRealm user;
    public CertifyRealm certify;
    public WalletEntity wallet;
    public String address;
    public CountingEntity counting;

    public static class WalletEntity extends BaseBean {
        public String social;
        public String invest;
    }

    public static class CountingEntity extends BaseBean {

        /**
         * Maps the snake_case counter keys to camelCase int fields, which stay 0 when a key is
         * absent.
         */
        @SerializedName("created_project")
        public int createdProject;
        @SerializedName("followed_project")
        public int followedProject;
        @SerializedName("backed_project")
        public int backedProject;
    }
}
