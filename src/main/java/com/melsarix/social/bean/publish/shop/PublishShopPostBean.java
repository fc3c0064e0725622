/*
 * Holds the contact and location details of a shop post, filled either field by field after the
 * empty constructor or all at once through the six-argument one.
 */
package com.melsarix.social.bean.publish.shop;

import com.melsarix.social.bean.BaseBean;

public class PublishShopPostBean extends BaseBean {
    public String name;
    public String phone;
    public String brand;
    public int province;
    public int city;
    public String title;

    /**
     * Builds on the parent's text and appends one bracketed block: name under the label nickname,
     * then phone, brand, province and city.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("[nickname:").append(name);
        sb.append(",phone:").append(phone);
        sb.append(",brand:").append(brand);
        sb.append(",province:").append(province);
        sb.append(",city:").append(city).append("]");
        return sb.toString();
    }

    public PublishShopPostBean() {

    }

    public PublishShopPostBean(String name, String title, String phone, int province, int
            city, String brand) {
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.brand = brand;
        this.title = title;
    }
}
