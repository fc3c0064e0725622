/*
 * Reads only the "version" number from a JSON document.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;

public class VersionedBean {

    @SerializedName("version")
    public int version;

}
