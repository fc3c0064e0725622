package com.melsarix.social.ui.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.interaction.project.userlist.UserProjectListPresenter;
import com.melsarix.social.interaction.project.userlist.UserProjectListPresenterImpl;
import com.melsarix.social.interaction.project.userlist.UserProjectListView;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

/**
 * One tab of the user's project lists (launched, followed, backed): loads the list named by
 * listType() in the state read by readState(), refreshing and loading more in the swap list.
 * Subclasses build the rows' adapter with its clicks and put the loaded projects into it.
 */
public abstract class UserProjectListFragment extends BaseFragment implements UserProjectListView, OnRefreshListener, OnLoadMoreListener {

    private QSCSwapRecyclerView recyclerView;
    private String state;
    private UserProjectListPresenter presenter;

    /**
     * The user's list to load: "created", "favorites" or "supported".
     */
    protected abstract String listType();

    /**
     * Builds the rows' adapter and its click handling.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * The projects' state to load, from the "state" argument.
     */
    protected String readState() {
        return getArguments().getString("state");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = readState();
        presenter = new UserProjectListPresenterImpl(getActivity(), this, listType());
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
        RecyclerView.Adapter adapter = createAdapter();
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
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
