/*
 * Base class for project-creation fragments backed by a ProjectCardPresenter; it also sets the
 * toolbar title from a project's category and status. Subclasses supply the presenter through
 * newPresenter. createCardPresenter calls it on behalf of ProjectCardFragment and keeps the result
 * here as well, so the presenter can be detached when the view is destroyed.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.project.love.alert.ProjectResultView;
import com.melsarix.social.project.love.listener.ProjectCardPageView;
import com.melsarix.social.project.love.presenter.ProjectCardPresenter;
import com.melsarix.social.project.love.presenter.ProjectView;

public abstract class ProjectCategoryFragment extends ProjectCardFragment implements ProjectCardPageView,
        ProjectResultView {

    private ProjectCardPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProjectView createCardPresenter() {
        return presenter = newPresenter();
    }

    protected abstract ProjectCardPresenter newPresenter();

    @Override
    protected void bindItemClickListener() {
        // The fragment itself is the listener for adapter item clicks.
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void showResult(String category, String status) {
        // With no category there is nothing to pick a title from, so the current title stays.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // Any status other than "-1" is treated as editing an existing project. Only "-1" picks a
        // creation title by category id.
        if (!"-1".equals(status)) {
            barTool.setTitle("编辑项目");
            return;
        }
        //按项目类别 id 设置标题
        if (category.equals(String.valueOf(3349))) {
            barTool.setTitle("发起大病救助");
        } else if (category.equals(String.valueOf(3350))) {
            barTool.setTitle("发起灾难救助");
        } else if (category.equals(String.valueOf(3352))) {
            barTool.setTitle("发起扶贫助学");
        } else if (category.equals(String.valueOf(3359))) {
            // Category ids other than these four leave the title unchanged; for example, status
            // "-1" with category "100" sets no title.
            barTool.setTitle("发起其他救助");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
