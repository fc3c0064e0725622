/*
 * Callbacks for a loaded card list or an error code, each carrying the action that started the
 * load.
 */
package com.melsarix.social.service.projectlist;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface ProjectListView {

    void showProjects(List<BaseCard> bean, final String action);
    void showProjectsError(int errorCode, final String action);
}
