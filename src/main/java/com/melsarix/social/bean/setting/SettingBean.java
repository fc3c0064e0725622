/*
 * Gson-mapped user settings: profile, address, certification, an identity with a VIP flag, its own
 * certification and bank card, project counts and wallet values, each group in its own inner class
 * whose annotated fields map snake_case JSON keys.
 */
package com.melsarix.social.bean.setting;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SettingBean extends BaseBean {
    public User user;
    public String address;
    public Certify certify;
    public Identity identity;
    public Counting counting;
    public Wallet wallet;

    public class User extends BaseBean {
        public String phone, avatar, nickname, uuid;

        @SerializedName("avatar_thumb")
        public String avatarThumb;
    }

    public class Certify extends BaseBean {
        @SerializedName("real_name")
        public String realName;
        @SerializedName("cert_no")
        public String certNO;
    }

    /**
     * Identity declares its own Certify, which hides SettingBean.Certify inside this class, so
     * identity.certify and certify are distinct types sharing the same JSON keys.
     */
    public class Identity extends BaseBean {
        public boolean vip;

        public Certify certify;
        public Card card;

        public class Certify extends BaseBean {
            @SerializedName("real_name")
            public String realName;
            @SerializedName("cert_no")
            public String certNO;
        }

        public class Card extends BaseBean {
            @SerializedName("real_name")
            public String realName;
            @SerializedName("card_no")
            public String cardNO;
            public String logo, bank, name, phone;
        }
    }

    /**
     * Counts are held as strings, so parse them before any arithmetic.
     */
    public class Counting extends BaseBean {
        @SerializedName("backed_project")
        public String backedProject;
        @SerializedName("followed_project")
        public String followedProject;
        @SerializedName("created_project")
        public String createdProject;
    }

    public class Wallet extends BaseBean {
        public String invest, social;
    }

    public SettingBean() {
    }
}
