package com.melsarix.social.ui.fragment.project.launch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.interaction.project.userlist.UserProjectListPresenter;
import com.melsarix.social.interaction.project.userlist.UserProjectListPresenterImpl;
import com.melsarix.social.interaction.project.userlist.UserProjectListView;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.adapter.project.ProjectLaunchAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

/**
 * One tab of the launched projects: the user's projects in the state named by the "state"
 * argument; a row's detail area opens its project.
 */
public class ProjectListFragment extends BaseFragment implements UserProjectListView, OnRefreshListener, OnLoadMoreListener {

    private QSCSwapRecyclerView recyclerView;
    private String state;
    private ProjectLaunchAdapter adapter;
    private UserProjectListPresenter presenter;

    public static ProjectListFragment newInstance(String state) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getArguments().getString("state");
        presenter = new UserProjectListPresenterImpl(getActivity(), this, "created");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (QSCSwapRecyclerView) view.findViewById(R.id.qsc_swap_recycler_view);
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProjectLaunchAdapter(getContext());
        adapter.setListener(new ProjectLaunchAdapter.LaunchItemClickListener() {
            @Override
            public void onItemClick(int position, ProjectSuperBean project) {
                ProjectNavigator.openProject(getActivity(), project.uuid);
            }
        });
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void showProjects(List<ProjectSuperBean> data, String way) {
        if ("refresh".equals(way)) {
            adapter.clear();
        }
        adapter.addBeans(data);
    }

    @Override
    public void hideRefresh() {
        recyclerView.stopLoading();
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadProjects(state, "refresh");
    }

    @Override
    public void onLoadMore() {
        presenter.loadProjects(state, "loadMore");
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
