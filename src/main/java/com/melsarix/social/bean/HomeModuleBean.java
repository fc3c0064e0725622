/*
 * Holds a module's version and URL, which Gson reads from the capitalised JSON keys Version and
 * Url.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

/**
 子模块的bean
 */
public class HomeModuleBean {

    @SerializedName("Version")
    public String version;
    @SerializedName("Url")
    public String url;

    /**
     * The no-arg constructor lets Gson create instances, and both fields stay null until they are
     * set.
     */
    public HomeModuleBean() {
    }

    @Override
    public String toString() {
        return "HomeModleBean{" +
                "version='" + version + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public HomeModuleBean(String version, String url) {
        this.version = version;
        this.url = url;
    }
}
