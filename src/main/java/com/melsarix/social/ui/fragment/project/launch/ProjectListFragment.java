package com.melsarix.social.ui.fragment.project.launch;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.adapter.project.ProjectLaunchAdapter;
import com.melsarix.social.ui.fragment.project.UserProjectListFragment;

import java.util.List;

/**
 * One tab of the launched projects: the user's projects in the state named by the "state"
 * argument; a row's detail area opens its project.
 */
public class ProjectListFragment extends UserProjectListFragment {

    private ProjectLaunchAdapter adapter;

    public static ProjectListFragment newInstance(String state) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String listType() {
        return "created";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new ProjectLaunchAdapter(getContext());
        adapter.setListener(new ProjectLaunchAdapter.LaunchItemClickListener() {
            @Override
            public void onItemClick(int position, ProjectSuperBean project) {
                ProjectNavigator.openProject(getActivity(), project.uuid);
            }
        });
        return adapter;
    }

    @Override
    public void showProjects(List<ProjectSuperBean> data, String way) {
        if ("refresh".equals(way)) {
            adapter.clear();
        }
        adapter.addBeans(data);
    }
}
