/*
 * Holds one url string and adds nothing else to BaseBean.
 */
package com.melsarix.social.bean;

public class ImageUploadResultBean extends BaseBean {
    public String url;
}
