/*
 * Holds the caller's request data and leaves the concrete URL and cookie format to subclasses.
 */
package com.lantanor.template.sdk.protocol.request;

import com.lantanor.template.sdk.protocol.data.RequestData;

/**
 * 数据请求
 */
public abstract class RequestBase {

    public final RequestData params;

    public RequestBase(RequestData params) {
        this.params = params;
    }

    public abstract String buildUrl();

    public abstract String buildCookie();
}
