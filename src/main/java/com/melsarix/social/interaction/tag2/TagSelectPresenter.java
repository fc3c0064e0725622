/*
 * Contract for the tag selection screen: load selectable and local tags, and save the chosen tags.
 */
package com.melsarix.social.interaction.tag2;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

/**
 * 标签选择列表
 */

public interface TagSelectPresenter extends Presenter {

    void loadSelectableTags();

    void saveTags(List<TagBean> tags);

    void loadLocalTags();
}
