/*
 * Holds page display settings mapped by Gson, with the same defaults as the page config. parse
 * builds one from the style JSON, and the getters are read when copying the settings into a page
 * config or a template.
 */
package com.business.modulation.sdk.response;

import com.business.modulation.sdk.module.builtin.ProxyModule;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.response.state.EmptyState;
import com.business.modulation.sdk.response.state.ErrorState;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PageStyle {

    //是否允许下拉刷新
    @SerializedName("pulldownEnable")
    protected boolean pulldownEnable = true;

    //是否允许上拉加载
    @SerializedName("pullupEnable")
    protected boolean pullupEnable = false;

    //下拉样式
    @SerializedName("pulldownType")
    protected String pulldownType = "refresh";

    //页面背景色
    @SerializedName("bgColor")
    protected String bgColor = "#00000000";

    //分割线type，需要服务端控制
    @SerializedName("dividerType")
    protected int dividerType = 0;



    //加载为空时view(需要服务端控制)
    @SerializedName("loadingEmpty")
    protected EmptyState loadingEmpty = null;
    //错误时view(需要服务端控制)
    @SerializedName("loadingError")
    protected ErrorState loadingError = null;


    /**
     * Gson starts from the no-argument constructor, so keys missing from the JSON keep the
     * defaults declared above. A null object falls back to a ProxyModule built from the config,
     * which must therefore be a PageStyle subclass.
     */
    public static PageStyle parse(JSONObject object, PageConfig config) {
        if (object != null) {
            PageStyle style = new Gson().fromJson(object.toString(), PageStyle.class);
            if (style != null) {
                return style;
            }
        }
        // Callers therefore always receive a non-null style.
        return new ProxyModule(config);
    }

    public boolean getPulldownEnable() {
        return pulldownEnable;
    }

    public boolean getPullupEnable() {
        return pullupEnable;
    }

    public String getPulldownType() {
        return pulldownType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getDividerType() {
        return dividerType;
    }

    public EmptyState getLoadingEmpty() {
        return loadingEmpty;
    }

    public ErrorState getLoadingError() {
        return loadingError;
    }
}
