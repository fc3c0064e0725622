/*
 * The screen fed by ProjectListPresenterImpl; showProjects and showError receive the same type
 * string the load was started with, such as 'refresh'.
 */
package com.melsarix.social.interaction.project.list;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProjectListView extends InteractionView {

    void showBanners(List<BannerBean> banners);

    void showProjects(List<ProjectTemplateBean> projects, String type);

    void showError(String type);
}
