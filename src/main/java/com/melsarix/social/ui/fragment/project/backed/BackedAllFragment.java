package com.melsarix.social.ui.fragment.project.backed;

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
import com.melsarix.social.ui.activity.project.ProjectBackedOrderDetailActivity;
import com.melsarix.social.ui.activity.project.support.SupportSignProtocolOneActivity;
import com.melsarix.social.ui.activity.setting.BonusRecordActivity;
import com.melsarix.social.ui.activity.setting.IncomeRecordActivity;
import com.melsarix.social.ui.activity.setting.ProjectSuperviseActivity;
import com.melsarix.social.ui.adapter.project.backed.ProjectBackedSuccessAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * The "all" tab of the backed projects: every backed project in any state, each row drawn by its
 * template, with the order, income, bonus, supervision and protocol pages a row offers.
 */
public class BackedAllFragment extends BaseFragment implements UserProjectListView, OnRefreshListener, OnLoadMoreListener {

    private QSCSwapRecyclerView recyclerView;
    private ProjectBackedSuccessAdapter adapter;
    private UserProjectListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserProjectListPresenterImpl(getActivity(), this, "supported");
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
        adapter = new ProjectBackedSuccessAdapter(getContext());
        adapter.setListener(new ProjectBackedSuccessAdapter.BackedSuccessListener() {
            @Override
            public void onDetailClick(ProjectSuperBean item) {
                ProjectNavigator.openProject(getActivity(), item.uuid);
            }

            @Override
            public void onOrderDetailClick(String orderId) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                UriRouter.startActivity(getActivity(), ProjectBackedOrderDetailActivity.class, bundle);
            }

            @Override
            public void onIncomeClick() {
                UriRouter.startActivity(getActivity(), IncomeRecordActivity.class);
            }

            @Override
            public void onBonusClick() {
                UriRouter.startActivity(getActivity(), BonusRecordActivity.class);
            }

            @Override
            public void onSuperviseClick() {
                UriRouter.startActivity(getActivity(), ProjectSuperviseActivity.class);
            }

            @Override
            public void onSignProtocolClick() {
                UriRouter.startActivity(getActivity(), SupportSignProtocolOneActivity.class);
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
            adapter.clearItems();
        }
        adapter.addItems(data);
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
        presenter.loadProjects(null, "refresh");
    }

    @Override
    public void onLoadMore() {
        presenter.loadProjects(null, "loadMore");
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
