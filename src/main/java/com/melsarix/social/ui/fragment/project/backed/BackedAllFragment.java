package com.melsarix.social.ui.fragment.project.backed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.activity.project.ProjectBackedOrderDetailActivity;
import com.melsarix.social.ui.activity.project.support.SupportSignProtocolOneActivity;
import com.melsarix.social.ui.activity.setting.BonusRecordActivity;
import com.melsarix.social.ui.activity.setting.IncomeRecordActivity;
import com.melsarix.social.ui.activity.setting.ProjectSuperviseActivity;
import com.melsarix.social.ui.adapter.project.backed.ProjectBackedSuccessAdapter;
import com.melsarix.social.ui.fragment.project.UserProjectListFragment;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * The "all" tab of the backed projects: every backed project in any state, each row drawn by its
 * template, with the order, income, bonus, supervision and protocol pages a row offers.
 */
public class BackedAllFragment extends UserProjectListFragment {

    private ProjectBackedSuccessAdapter adapter;

    @Override
    protected String listType() {
        return "supported";
    }

    /**
     * This tab lists the backed projects in any state.
     */
    @Override
    protected String readState() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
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
        return adapter;
    }

    @Override
    public void showProjects(List<ProjectSuperBean> data, String way) {
        if ("refresh".equals(way)) {
            adapter.clearItems();
        }
        adapter.addItems(data);
    }
}
