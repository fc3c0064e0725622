/*
 * View that TagPresenter feeds with the user's cached tags and with the project tag groups loaded
 * from the tag service.
 */
package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TagUpdateView extends InteractionView {
    void showTags(List<TagBean> tags);

    void showProjectTags(List<ProjectTagBean> tags);
}
