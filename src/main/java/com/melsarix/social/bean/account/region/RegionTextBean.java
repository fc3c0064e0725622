/*
 * Three text fields default to empty strings, so they are never null unless reassigned.
 */
package com.melsarix.social.bean.account.region;

public final class RegionTextBean {

    public String title = "";

    public String subtitle = "";

    public String hint = "";
}
