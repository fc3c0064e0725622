/*
 * Contract for the tag editing screen: load tag cards, sync tags, or merge them.
 */
package com.melsarix.social.interaction.tag2;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface TagEditPresenter extends Presenter {

    void syncTags();

    void loadTags();

    void mergeTags(List<TagBean> tagsToDelete);
}
