package com.melsarix.social.ui.fragment.project.focus;

import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.adapter.project.ProjectFocusAdapter;
import com.melsarix.social.ui.fragment.project.UserProjectListFragment;

import java.util.List;

/**
 * One tab of the followed projects: the followed projects in the state named by the "state"
 * argument; a row opens its project.
 */
public class FocusStateFragment extends UserProjectListFragment {

    private ProjectFocusAdapter adapter;

    @Override
    protected String listType() {
        return "favorites";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new ProjectFocusAdapter(getContext());
        adapter.setListener(new ProjectFocusAdapter.OnProjectClickListener() {
            @Override
            public void onProjectClick(int position, ProjectSuperBean item) {
                ProjectNavigator.openProject(getActivity(), item.uuid);
            }
        });
        return adapter;
    }

    @Override
    public void showProjects(List<ProjectSuperBean> data, String way) {
        if ("refresh".equals(way)) {
            adapter.clear();
        }
        adapter.addProjects(data);
    }
}
