/*
 * Built-in style registered under key (2000, 2). It keeps every PageStyle default except the
 * empty-loading state, which it fills in lazily with an image, a message, button text and a button
 * action.
 */
package com.business.modulation.sdk.module.builtin;

import com.business.modulation.sdk.response.PageStyle;
import com.business.modulation.sdk.response.state.EmptyState;
import com.business.modulation.sdk.response.state.ErrorState;

public class NewsListModule extends PageStyle {

    @Override
    public boolean getPulldownEnable() {
        return super.getPulldownEnable();
    }

    @Override
    public boolean getPullupEnable() {
        return super.getPullupEnable();
    }

    @Override
    public String getPulldownType() {
        return super.getPulldownType();
    }

    @Override
    public String getBgColor() {
        return super.getBgColor();
    }

    @Override
    public int getDividerType() {
        return super.getDividerType();
    }

    @Override
    public EmptyState getLoadingEmpty() {
        // Builds the EmptyState only on the first call and keeps it in the inherited loadingEmpty
        // field. Later calls return that same object, so a caller that changes it changes it for
        // everyone. If loadingEmpty is already non-null, this content is never applied.
        if (loadingEmpty == null) {
            loadingEmpty = new EmptyState();
            loadingEmpty.image = "https://img.example/health/2018/12/e0d87f9df81.png";
            loadingEmpty.description = "暂无收藏内容";
            loadingEmpty.buttonText = "阅读文章";
            loadingEmpty.buttonAction = "app://policy.example/main/activity/module?title=健康早知道&type=template_news_list&scene=2000&subscene=1";
        }
        return loadingEmpty;
    }

    @Override
    public ErrorState getLoadingError() {
        return super.getLoadingError();
    }
}
