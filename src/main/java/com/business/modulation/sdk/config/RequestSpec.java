/*
 * Holds a page config from which subclasses build the request URL and cookie string.
 */
package com.business.modulation.sdk.config;

public abstract class RequestSpec {

    public final PageConfig config;

    public RequestSpec(PageConfig config) {
        this.config = config;
    }

    public abstract String buildUrl();

    public abstract String buildCookie();
}
