/*
 * Mutable per-page request and display settings. The request fields (url, scene, subScene, action,
 * channel, query, totalCount) feed URL building. The display fields start at fixed defaults and
 * are overwritten either from the first template of a loaded list or from a parsed page style.
 * copyStyleToTemplate pushes a style's display flags back onto one template, but unlike the two
 * loaders it does not carry the empty and error states.
 */
package com.business.modulation.sdk.config;

import com.business.modulation.sdk.response.PageStyle;
import com.business.modulation.sdk.response.state.EmptyState;
import com.business.modulation.sdk.response.state.ErrorState;
import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public class PageConfig {
    public String url;
    public int scene;
    public int subScene;
    public int action;
    public String channel;
    public String query;
    public int totalCount;

    //分割线type，需要服务端控制
    public int dividerType = 0;

    //页面背景色
    public String bgColor = "#00000000";

    //是否允许下拉刷新
    public boolean pulldownEnable = true;
    //下拉刷新样式
    public String pulldownType = "refresh";

    //是否允许上拉加载
    public boolean pullupEnable = false;


    //加载为空时view(需要服务端控制)
    public EmptyState loadingEmpty = null;
    //错误时view(需要服务端控制)
    public ErrorState loadingError = null;

    public boolean hasMore;

    public PageConfig() {
    }

    /**
     * Only the first element is consulted, and the rest of the list is ignored; a null or empty
     * list, or a null first item, leaves every field at its current value.
     */
    public void loadFromTemplates(List<? extends TemplateBase> list) {
        if (list != null && list.size() > 0) {
            TemplateBase templateBase = list.get(0);
            if (templateBase != null) {
                this.pulldownEnable = templateBase.pulldownEnable;
                this.pullupEnable = templateBase.pullupEnable;
                this.pulldownType = templateBase.pulldownType;
                this.bgColor = templateBase.bgColor;
                this.dividerType = templateBase.dividerType;
                this.loadingEmpty = templateBase.loadingEmpty;
                this.loadingError = templateBase.loadingError;
            }
        }

    }

    /**
     * A null style leaves the fields unchanged; otherwise all seven display fields are replaced,
     * including loadingEmpty and loadingError, which may become null.
     */
    public void loadFromStyle(PageStyle style) {
        if (style != null) {
            pulldownEnable = style.getPulldownEnable();
            pullupEnable = style.getPullupEnable();
            pulldownType = style.getPulldownType();
            bgColor = style.getBgColor();
            dividerType = style.getDividerType();
            loadingEmpty = style.getLoadingEmpty();
            loadingError = style.getLoadingError();
        }
    }

    /**
     * Does nothing if either argument is null.
     */
    public static void copyStyleToTemplate(TemplateBase templateBase, PageStyle style) {
        if (templateBase != null && style != null) {
            templateBase.pulldownEnable = style.getPulldownEnable();
            templateBase.pullupEnable = style.getPullupEnable();
            templateBase.pulldownType = style.getPulldownType();
            templateBase.bgColor = style.getBgColor();
            templateBase.dividerType = style.getDividerType();
        }
    }
}
