/*
 * Tag selection actions ProjectTagPresenter implements; showTags merges the given tags into the
 * user's saved tags.
 */
package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface TagSelectView extends Interaction {

    void showTags(List<TagBean> tags);

    void loadSelectedTags();

    void loadProjectTags();
}
