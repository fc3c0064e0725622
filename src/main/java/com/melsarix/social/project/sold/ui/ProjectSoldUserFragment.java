/*
 * Fragment that shows the sold-user cards in a pull-to-refresh recycler list. The presenter is
 * made in onCreate, the view is inflated and bound in onCreateView, and the adapter is attached in
 * onViewCreated. Both the lazy first load and every pull-down call presenter.loadData(). Results
 * come back through showCards and stopRefresh, which need the bound views and adapter, so they
 * only work between onViewCreated and onDestroyView.
 */
package com.melsarix.social.project.sold.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.sold.presenter.SoldUserPresenter;
import com.melsarix.social.project.sold.presenter.SoldUserPresenterImpl;
import com.melsarix.social.project.sold.view.SoldUserView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public class ProjectSoldUserFragment extends BaseFragment implements OnRefreshListener, SoldUserView  {

    protected CardAdapter adapter;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private SoldUserPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made before any view exists and kept while the view is recreated; it is released only in
        // onDestroy.
        presenter = new SoldUserPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A shared layout is reused; it also holds a toolbar, which onViewCreated hides.
        View view = inflater.inflate(R.layout.activity_common_qsc_no_footer_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Must run after binding because it uses mQscSwapRecyclerView; registering this as the refresh
     * listener sends pull-downs to onRefresh.
     */
    private void initAdapter() {
        adapter = new CardAdapter(getContext());
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null so they are not held after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        // Clearing first makes each call replace the list rather than append to it; an empty list
        // leaves the screen blank.
        adapter.clear();
        adapter.addAll(cards);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        hideKeyboard();
        presenter.loadData();
    }

    @Override
    public void stopRefresh() {
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
