/*
 * Shows a refreshable list of insurance product cards and serves as the view for a presenter. The
 * presenter is created and restored in onCreate, before any view exists, and it saves its state
 * together with the fragment. Each load request names its mode as a string, and the presenter
 * answers through showProducts and onLoadFinished. The first load comes from lazyLoad, and tapping
 * a card opens that card's uri through UriRouter.
 */
package com.melsarix.social.ui.activity.insurance.main.fragment.product;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.MyInsuranceProductListCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;


public class MyInsuranceMainProductListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, MyInsuranceProductListContract.ProductListView {

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView rvInsuranceList;

    private CardAdapter adapter;
    private MyInsuranceProductListContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before onCreateView and onSaveInstanceState run; restoreState
        // gets the bundle, which is null on first creation.
        initPresenter(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its own state first, then the superclass saves the fragment's
        // state.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    private void setupRecyclerView() {
        adapter = new CardAdapter(context);
        rvInsuranceList.setAdapter(adapter);
        rvInsuranceList.setOnLoadMoreListener(this);
        rvInsuranceList.setOnRefreshListener(this);
        // The load-more listener is registered but paging is disabled, so onLoadMore is reached
        // only if load-more is enabled.
        rvInsuranceList.setLoadMoreEnabled(false);

        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // TextUtils.isEmpty treats null as empty, so a tap on a card with no uri does
                // nothing.
                if (!TextUtils.isEmpty(adapter.getItem(position).uri)) {
                    UriRouter.openUri(context, Uri.parse(adapter.getItem(position).uri));
                }
            }
        });
    }

    private void initPresenter(Bundle savedInstanceState) {
        presenter = new MyInsuranceMainProductListPresenter(context, this);
        presenter.restoreState(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the same refresh path as pull-to-refresh and errorLayoutClick.
        onRefresh();
    }

    //region 分页控件·业务逻辑实现
    @Override
    public void onLoadMore() {
        presenter.loadList("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.loadList("refresh");
    }
    //endregion

    @Override
    public void onLoadFinished() {
        // Stops the list's loading indicator once the presenter reports that a load has finished.
        rvInsuranceList.finishLoading();
    }

    @Override
    public void showProducts(List<MyInsuranceProductListCard> list) {
        // Each result replaces the whole list rather than appending to it, which matches the
        // disabled paging.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void errorLayoutClick() {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment itself.
        presenter.destroy();
        super.onDestroy();
    }
}
