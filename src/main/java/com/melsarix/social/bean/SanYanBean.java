package com.melsarix.social.bean;

/**
 * The one-click login pre-fetch result kept in preferences as JSON: the masked number and the
 * carrier protocol shown on the login page.
 */
public class SanYanBean {
    private String number;
    private String protocolName;
    private String protocolUrl;

    public String getNumber() {
        return number;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    @Override
    public String toString() {
        return "SanYanBean{number='" + number + "', protocolName='" + protocolName + "', protocolUrl='" + protocolUrl + "'}";
    }
}
