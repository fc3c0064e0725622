/*
 * Carries the payload of a splash response: identifiers, scene and product, plus the list of
 * templates, each of which holds its own attributes.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class DataBean extends BaseBean {

    public String qsc_uuid;
    public String version;
    /**
     * Maps the JSON key "__QiSd" onto this field.
     */
    @SerializedName("__QiSd")
    public String qisd;
    public String scene;
    public String product;
    public List<TemplatesBean> templates;

}
