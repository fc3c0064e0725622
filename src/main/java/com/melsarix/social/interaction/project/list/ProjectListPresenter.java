/*
 * Presenter contract for a tag's project list: setTagId picks the tag, then loadProjects pages
 * through it alongside loadBanners.
 */
package com.melsarix.social.interaction.project.list;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Interaction;

public interface ProjectListPresenter extends Interaction {

    void setTagId(int id);

    void openTag(TagBean tag);

    void loadProjects(String type);

    void loadBanners();
}
