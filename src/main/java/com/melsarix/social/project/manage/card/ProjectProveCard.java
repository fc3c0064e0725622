/*
 * Card carrying a list of ProjectProveBean entries, the same bean type that ProjectProveAdapter
 * shows as avatar rows.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.prove.ProjectProveBean;

import java.util.List;

/**
 * Desc. 喜报与资料
 */

public class ProjectProveCard extends BaseCard {

    public List<ProjectProveBean> proveData;
}
