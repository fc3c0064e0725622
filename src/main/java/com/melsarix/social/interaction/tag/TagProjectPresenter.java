/*
 * Declares the tag project screen's operations: paged template loads, banners, opening another
 * tag, and setting the tag id.
 */
package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Presenter;

public interface TagProjectPresenter extends Presenter {
    void loadTemplates(String type);

    void openTagProject(TagBean tagBean);

    void loadBanners();

    void setTagId(int tagId);
}
