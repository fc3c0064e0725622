package com.melsarix.social.bean;

/**
 * Request body for asking for a safe code by phone, type, secret and country.
 */
public class SafeCodePostBean extends BaseBean {

    /**
     * phone : 1800000000
     * type : verification
     * secret :
     * country : CN
     */

    public String phone;
    public String type;
    public String secret;
    public String country;
}
