/*
 * Screen contract for tag selection: receives the selectable tag groups and the user's stored
 * local tags.
 */
package com.melsarix.social.interaction.tag2;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 标签选择列表
 */

public interface TagSelectView extends BaseView {

    void showSelectableTags(List<ProjectTagBean> data);

    void showLocalTags(List<TagBean> tags);
}
