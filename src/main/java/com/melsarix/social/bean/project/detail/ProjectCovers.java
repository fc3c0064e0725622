/*
 * Builds two parallel lists from a ProjectLoveBean's covers, one of thumb strings and one of the
 * cover beans, in the same order, so index i in each refers to the same cover.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectLoveBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectCovers {
    public List<String> coverThumbs = new ArrayList<>();
    public List<CommonCoverBean> covers = new ArrayList<>();

    public ProjectCovers(ProjectLoveBean loveBean) {
        // A null or empty cover list leaves both lists empty; loveBean itself must be non-null.
        if (loveBean.cover != null && !loveBean.cover.isEmpty()) {
            for (CommonCoverBean cover : loveBean.cover) {
                coverThumbs.add(cover.thumb);
                covers.add(cover);
            }
        }
    }
}
