/*
 * Editing variant of the card screen. Its presenter comes from createEditPresenter, is kept as
 * editPresenter and is also passed up as the card presenter. The toolbar title is picked from the
 * project id and category handed to showAddress.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.project.love.basic.ProjectAddressView;
import com.melsarix.social.project.love.dialog2.ProjectCardEditView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.project.love.verify.ProjectEditView;

public abstract class ProjectEditBaseFragment extends ProjectCardBaseFragment implements ProjectAddressView,
        ProjectCardEditView {
    private ProjectEditView editPresenter;

    @Override
    protected void initListener() {
        // Item clicks then reach onItemOnclick in the card base, which forwards them to the
        // presenter.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected ProjectCardListView2 createCardPresenter() {
        return editPresenter = createEditPresenter();
    }

    @Override
    public void showAddress(String projectId, String projectCategory) {
        // An empty or null projectId leaves the title untouched.
        if (TextUtils.isEmpty(projectId)) {
            return;
        }

        // Any category other than "-1", null included, gets the edit title; only "-1" picks a
        // launch title by id.
        if (!"-1".equals(projectCategory)) {
            barTool.setTitle("编辑项目");
            return;
        }

        // Ids compare as strings, so projectId "3350" matches the second branch; an id outside
        // these four leaves the title as it was.
        if (projectId.equals(String.valueOf(3349))) {
            barTool.setTitle("发起大病救助");
        } else if (projectId.equals(String.valueOf(3350))) {
            barTool.setTitle("发起灾难救助");
        } else if (projectId.equals(String.valueOf(3352))) {
            barTool.setTitle("发起扶贫助学");
        } else if (projectId.equals(String.valueOf(3359))) {
            barTool.setTitle("发起其他救助");
        }
    }

    protected abstract ProjectEditView createEditPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs after super.onDestroyView, so the card base's teardown happens first.
        super.onDestroyView();
        if (null != editPresenter) {
            editPresenter.onDestroy();
        }
    }

}
