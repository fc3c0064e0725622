package com.melsarix.social.interaction.project.browse;

import com.melsarix.social.bean.category.CategoryTagBean;
import com.melsarix.social.bean.category.CategoryTemplateBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * The browse screen: one tab per project template, then one per tag the user follows.
 */
public interface ProjectBrowseView extends BaseView {

    void showTemplates(List<CategoryTemplateBean> templates);

    void showTags(List<CategoryTagBean> tags);

    /**
     * True when the templates could not be loaded, so the screen offers a reload instead of tabs.
     */
    void showUnavailable(boolean unavailable);
}
