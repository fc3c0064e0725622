/*
 * Mutable request parameters that StandardRequest reads to build the URL; no field is validated.
 */
package com.lantanor.template.sdk.protocol.data;

public class RequestData {
    public int scene;
    public int subscene;
    public int action;
    public String channel;
    public String query;
    public int totalCount;

    public String baseUrl; // 支持单独指定 API
}
