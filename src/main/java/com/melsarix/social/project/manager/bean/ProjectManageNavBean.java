/*
 * Holds the navigation list of ManageNavigationItemCard entries as a public field that callers
 * read and assign directly.
 */
package com.melsarix.social.project.manager.bean;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;

import java.util.List;

public class ProjectManageNavBean extends BaseBean {
    public List<ManageNavigationItemCard> navigation;
}
