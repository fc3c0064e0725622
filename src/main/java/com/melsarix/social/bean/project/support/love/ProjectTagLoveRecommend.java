/*
 * A tag-recommended project reduced to its uuid, image and title.
 */
package com.melsarix.social.bean.project.support.love;

import com.melsarix.social.bean.BaseBean;

/**
 * 标签推荐项目
 */

public class ProjectTagLoveRecommend extends BaseBean {
    public String uuid;
    public String image;
    public String title;
}
