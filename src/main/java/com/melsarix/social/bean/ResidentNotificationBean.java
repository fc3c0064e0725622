package com.melsarix.social.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * Notification item; the bitmap is held beside the server fields.
 */
public class ResidentNotificationBean extends BaseBean {


    /**
     * share : string
     * uuid : string
     * image : string
     * name : string
     * url : string
     * raise_amount : string
     */
    public String share;
    public String uuid;
    public String image;
    public String name;
    public String url;
    @SerializedName("raise_amount")
    public String raiseAmount;
    public Bitmap bitmap;

    /**
     * Equal only when all six string fields match; the bitmap is ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ResidentNotificationBean) {
            // A null field matches only a null field; any exception thrown inside the comparison
            // is caught and reported as not equal.
            try {
                ResidentNotificationBean bean = (ResidentNotificationBean) obj;
                if (same(bean.uuid, this.uuid)
                        && same(bean.name, this.name)
                        && same(bean.share, this.share)
                        && same(bean.image, this.image)
                        && same(bean.url, this.url)
                        && same(bean.raiseAmount, this.raiseAmount)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }

        // Objects of any other type fall back to Object identity.
        return super.equals(obj);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
