/*
 * Base for the donation list tabs. It inflates a shared swipe recycler layout, attaches an
 * EditorCallback adapter built around a GroupDonateListBinder, and registers itself for refresh
 * and load-more callbacks. The page cursor nextPage and the dataSource items are saved in
 * onSaveInstanceState and restored in onCreate, after the subclass's initData has run. Subclasses
 * must assign presenter, because onDestroy calls destroy on it.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.ArrayList;

abstract class GroupDonateBaseListFragment<D extends Parcelable> extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before restoreState, so restored items are appended after whatever the
        // subclass put in dataSource.
        initData();
        restoreState(savedInstanceState);
    }

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(nextPageKey, nextPage);
        outState.putParcelableArrayList(dataSourceKey, dataSource);
        super.onSaveInstanceState(outState);
    }

    protected final String nextPageKey = "next";

    protected final String dataSourceKey = "dataSource";

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView list;

    protected String nextPage;

    protected final ArrayList<D> dataSource = new ArrayList<>();

    protected final EditorCallback adapter = new EditorCallback(new GroupDonateListBinder());

    @Override
    public void onDestroy() {
        // presenter is never assigned in this class, so a subclass must set it before the fragment
        // is destroyed.
        presenter.destroy();
        super.onDestroy();
    }

    protected void initViews() {
        // Requires rootView, a base-class field, to hold the inflated layout by the time
        // onViewCreated runs.
        ButterKnife.bind(this, rootView);

        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);

        list.setAdapter(adapter);
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            nextPage = savedInstanceState.getString(nextPageKey);
            ArrayList<D> restoreList = savedInstanceState.getParcelableArrayList(dataSourceKey);
            // onSaveInstanceState always writes this key, so a bundle it produced yields a list
            // here.
            dataSource.addAll(restoreList);
        }
    }

    protected GroupDonateListPresenter<? extends GroupDonateBaseListFragment> presenter;

    // 刷新与加载更多回调，此处不做处理
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPageStop() {
        super.onPageStop();
    }
}
