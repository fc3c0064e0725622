/*
 * Carries one boolean, follow, that sets the state of a project's favorite button.
 */
package com.melsarix.social.bean.project.favorite;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目收藏按钮的数据的实体类
 */

public class ProjectFavoriteBean extends BaseBean {
    public boolean follow;
}
