package com.melsarix.social.ui.fragment.project.backed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.activity.project.ProjectBackedOrderDetailActivity;
import com.melsarix.social.ui.adapter.project.backed.ProjectBackedAdapter;
import com.melsarix.social.ui.fragment.project.UserProjectListFragment;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * One tab of the backed projects: the backed projects in the state named by the "state" argument;
 * a row opens its project or its order.
 */
public class BackedStateFragment extends UserProjectListFragment {

    private ProjectBackedAdapter adapter;

    @Override
    protected String listType() {
        return "supported";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new ProjectBackedAdapter(getContext(), null);
        adapter.setListener(new ProjectBackedAdapter.ProjectClickListener() {
            @Override
            public void onProjectDetail(String uuid, String template) {
                ProjectNavigator.openProject(getActivity(), uuid);
            }

            @Override
            public void onOrderDetail(String orderId) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                UriRouter.startActivity(getActivity(), ProjectBackedOrderDetailActivity.class, bundle);
            }
        });
        return adapter;
    }

    @Override
    public void showProjects(List<ProjectSuperBean> data, String way) {
        if ("refresh".equals(way)) {
            adapter.clear();
        }
        adapter.addItems(data);
    }
}
