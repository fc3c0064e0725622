/*
 * Holds a version and a URL, which Gson fills from the capitalized JSON keys Version and Url.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class AppVersionBean {

    @SerializedName("Version")
    public String version;
    @SerializedName("Url")
    public String url;

    public AppVersionBean() {
    }

    public AppVersionBean(String version, String url) {
        this.version = version;
        this.url = url;
    }
}
