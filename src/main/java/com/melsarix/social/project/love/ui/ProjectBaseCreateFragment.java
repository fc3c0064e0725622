/*
 * Base for project-creation screens. It supplies the edit presenter by asking the subclass for a
 * create presenter and keeps that reference so it can detach it when the view is destroyed. Card
 * item clicks are routed back to this fragment. updateTitle picks the toolbar title from the
 * project type and id.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.project.love.listener.CreateFragmentView;
import com.melsarix.social.project.love.presenter.CreatePresenter;
import com.melsarix.social.project.love.presenter.EditPresenter;
import com.melsarix.social.project.love.view.ProjectView;

public abstract class ProjectBaseCreateFragment extends ProjectBaseFragment implements CreateFragmentView, ProjectView {
    private CreatePresenter presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected EditPresenter createEditPresenter() {
        // The reference is kept here so onDestroyView can detach it, and it is also returned to
        // the parent's hook.
        presenter = newCreatePresenter();
        return presenter;
    }

    protected abstract CreatePresenter newCreatePresenter();

    @Override
    protected void initListener() {
        // This fragment handles card item clicks itself.
        cardAdapter.setOnItemClickListener(this);
    }

    @Override
    public void updateTitle(String project_type, String project_id) {
        // A null or empty type leaves the title unchanged.
        if (!TextUtils.isEmpty(project_type)) {
            // "-1" marks a new project; any other id is an edit
            if (!"-1".equals(project_id)) {
                barTool.setTitle("编辑项目");
            } else if (project_type.equals(String.valueOf(3349))) {
                barTool.setTitle("发起大病救助");
            } else if (project_type.equals(String.valueOf(3350))) {
                barTool.setTitle("发起灾难救助");
            } else if (project_type.equals(String.valueOf(3352))) {
                barTool.setTitle("发起扶贫助学");
            } else if (project_type.equals(String.valueOf(3359))) {
                barTool.setTitle("发起其他救助");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the presenter hook never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
