/*
 * Shows the publish categories in a vertical list and swaps that list for an unavailable panel
 * with a reload or login action when the presenter reports it. onCreateView inflates and binds the
 * views. onViewCreated then builds the adapter and creates and starts the presenter, which calls
 * back through showCategories, showUnavailable and showReloadState. The presenter refreshes on
 * resume and whenever the fragment becomes visible, and it is destroyed with the view before the
 * bindings are released.
 */
package com.melsarix.social.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.publish.PublishCategoryBean;
import com.melsarix.social.interaction.publish.index.PublishIndexView;
import com.melsarix.social.interaction.publish.index.PublishPresenter;
import com.melsarix.social.interaction.publish.index.PublishPresenterImpl;
import com.melsarix.social.ui.adapter.publish.PublishCategoryAdapter;

import java.util.List;

public class PublishIndexFragment extends BaseFragment implements PublishIndexView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.reload)
    TextView reload;

    @Bind(R.id.unavailableView)
    LinearLayout unavailableView;

    @Bind(R.id.reload_hint)
    TextView reloadHint;

    private PublishCategoryAdapter categoryAdapter;
    PublishPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the presenter, so any showCategories callback finds
        // categoryAdapter set.
        initRecyclerView();
        initPresenter();
    }

    @Override
    public void showUnavailable(boolean isUnavailable) {
        // Exactly one of the unavailable panel and the list is visible after each call.
        if (isUnavailable) {
            unavailableView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            unavailableView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReloadState(String state) {
        // Each known state sets both texts and replaces the click listener; any other state string
        // leaves the texts and listener unchanged.
        switch (state) {
            case "login":
                reload.setText("重新登录");
                reloadHint.setText("请登录后再进行操作");
                reload.setOnClickListener(new LoginClickListener(this));
                break;
            case "reload":
                reload.setText(getString(R.string.project_browse_unavailable_label_second));
                reloadHint.setText(getString(R.string.project_browse_unavailable_label_first));
                reload.setOnClickListener(new ReloadClickListener(this));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before onViewCreated, while presenter is still null; the refresh is
        // skipped then and onResume starts one later.
        if (isVisibleToUser && presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        // presenter is assigned only in onViewCreated, so this relies on the view having been
        // created; the refresh runs before super.onResume.
        presenter.refresh();
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new PublishCategoryAdapter(getContext());
        categoryAdapter.setOnItemClickListener(new CategoryClickListener(this));
        recyclerView.setAdapter(categoryAdapter);
    }

    private void initPresenter() {
        // The fragment passes itself as the view, so the presenter reports results through this
        // fragment's interface methods.
        presenter = new PublishPresenterImpl(getContext(), this);
        presenter.start();
    }

    @Override
    public void showCategories(List<PublishCategoryBean> categories) {
        categoryAdapter.setCategories(categories);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed before ButterKnife.unbind sets the bound view fields to null.
        presenter.destroy();
        ButterKnife.unbind(this);
    }

}
