/*
 * Listing settings that keep the base behavior everywhere except the empty state. That state is
 * built on first request with an image, a message, and a button whose action opens a template news
 * list module.
 */
package app.template.style;

import app.listing.data.ListingSettings;
import app.listing.data.state.EmptyState;
import app.listing.data.state.ErrorState;

public class DefaultNewsStyle extends ListingSettings {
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
        // Built once and stored in the inherited loadingEmpty field, so every later call returns
        // the same object and sees any changes made to it.
        if (loadingEmpty == null) {
            loadingEmpty = new EmptyState();
            loadingEmpty.imageUrl = "https://img.example/health/2018/12/e0d87f9df81.png";
            // The message and button text are shown to the user as they stand.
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

    @Override
    public boolean isPulldownEnable() {
        return super.isPulldownEnable();
    }

    @Override
    public String getPulldownType() {
        return super.getPulldownType();
    }

    @Override
    public boolean isPullupEnable() {
        return super.isPullupEnable();
    }
}
