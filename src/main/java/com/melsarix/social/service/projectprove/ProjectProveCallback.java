/*
 * Receives delete outcomes and prove-list results. The list methods echo back the load type given
 * to loadProveList, such as "refresh".
 */
package com.melsarix.social.service.projectprove;

import com.melsarix.social.bean.project.prove.ProjectProveListBean;

public interface ProjectProveCallback {

    void showDeleteError(String message);

    void showDeleteSuccess();

    void showProveList(ProjectProveListBean listBean, String type);

    void showProveListError(String message, String type);
}
