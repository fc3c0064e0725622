package com.melsarix.social.interaction.project.userlist;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface UserProjectListView extends BaseView {

    void showProjects(List<ProjectSuperBean> data, String way);

    void hideRefresh();
}
