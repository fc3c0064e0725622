/*
 * Callbacks the tag project presenter uses to show load state, paged templates with their load
 * type, and banners.
 */
package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TagProjectView extends BaseView {
    
    void showLoadState(String type);

    void showTemplates(List<ProjectTemplateBean> templates, String type);

    void showBanners(List<BannerBean> banners);
}
