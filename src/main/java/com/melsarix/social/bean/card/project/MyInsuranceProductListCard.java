/*
 * Describes an insurance product row built from a nested data holder.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class MyInsuranceProductListCard extends BaseCard {
    public String title;
    public String desc;
    public String price;
    public String imgUrl;

    /**
     * Reads the holder's private fields directly, which Java permits because the holder is nested
     * in this class; uri goes into the inherited BaseCard field.
     */
    public MyInsuranceProductListCard(MyInsuranceProductData data) {
        this.uri = data.uri;
        this.title = data.title;
        this.desc = data.desc;
        this.price = data.price;
        this.imgUrl = data.imgUrl;
    }

    public static class MyInsuranceProductData {
        private String uri;

        private String title;

        private String desc;

        private String price;

        private String imgUrl;
    }
}
