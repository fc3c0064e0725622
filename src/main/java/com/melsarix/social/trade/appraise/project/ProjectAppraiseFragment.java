/*
 * Shows a list of project appraisals handed in through the fragment arguments and loads more on
 * request. onCreate reads the type, project uuid and initial list. onViewCreated wraps that list
 * in a ProjectAppraiseAdapter and then creates the presenter. Load-more requests pass the type and
 * uuid to the presenter, and photo taps open the gallery. When the view goes away, the presenter
 * is destroyed before the views are unbound.
 */
package com.melsarix.social.trade.appraise.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectAppraiseFragment extends BaseFragment implements OnLoadMoreListener, AppraiseListView {
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;

    private List<ProjectAppraiseBean> beans;
    private ProjectAppraiseAdapter adapter;
    private AppraiseListPresenter presenter;
    private String type;
    private String projectUuid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle holding type, project_uuid and data.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        projectUuid = arguments.getString("project_uuid");
        beans = arguments.getParcelableArrayList("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_no_header_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound recyclerView, which both steps rely on.
        setupRecyclerView();
        initPresenter();
    }


    private void initPresenter() {
        presenter = new AppraiseFragmentPresenter(getContext(), this);
    }

    private void setupRecyclerView() {
        recyclerView.setOnLoadMoreListener(this);
        // The adapter reads the list from the arguments directly.
        adapter = new ProjectAppraiseAdapter(getContext(), beans);
        adapter.setOnImageClickListener(new ProjectAppraiseAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View v, List<CommonCoverBean> list, int pos) {
                UriRouter.openPhotoGallery(getContext(), list, pos);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Uses the type and uuid read in onCreate.
        presenter.loadMore(type, projectUuid);
    }


    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before onViewCreated created the presenter.
        if (presenter != null)
            presenter.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
