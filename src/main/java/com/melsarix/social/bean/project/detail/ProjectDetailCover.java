/*
 * Gathers a project's cover images, keeping each cover's thumb in thumbs alongside the cover
 * itself in covers.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目描述封面图
 */
public class ProjectDetailCover {

    public List<String> thumbs;
    public List<CommonCoverBean> covers;

    /**
     * True only when covers has at least one entry; both constructors start with empty lists, so a
     * fresh instance reports false.
     */
    public boolean hasCovers() {
        return covers != null && !covers.isEmpty();
    }

    public ProjectDetailCover() {
        thumbs = new ArrayList<>();
        covers = new ArrayList<>();
    }

    public ProjectDetailCover(ProjectLoveBean project) {
        this.thumbs = new ArrayList<>();
        this.covers = new ArrayList<>();

        // Both lists grow in lockstep, so thumbs.get(i) is always covers.get(i).thumb; a null or
        // empty cover list leaves both empty.
        if (project.cover != null && !project.cover.isEmpty()) {
            for (CommonCoverBean cover : project.cover) {
                thumbs.add(cover.thumb);
                covers.add(cover);
            }
        }
    }
}
