/*
 * Screen callbacks the list presenter drives: list rows with their token, messages, project info,
 * self mode, and a reload after deletion.
 */
package com.melsarix.social.interaction.project.prove;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProveListView extends InteractionView {

    void showProveList(List<ProjectProveBean> list, String token);

    void showMessage5(String token);

    void showProveInfo(String uuid, String proveType);

    void setSelfMode(boolean self);

    void reloadProves();

}
