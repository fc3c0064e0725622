/*
 * Shows the current user's dream page as a list of cards in a three-column grid with
 * pull-to-refresh. DreamUserPresenter fetches the cards, then calls back showCards to replace the
 * list and stopRefresh to end the refresh animation. The presenter is created in onCreate and
 * detached in onDestroy. The views are bound in onCreateView, configured in onViewCreated and
 * unbound in onDestroyView. A load starts either from lazyLoad, which first shows a loading state,
 * or from a pull, which relies on the refresh indicator instead.
 */
package com.melsarix.social.project.dream.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.dream.presenter.DreamUserPresenter;
import com.melsarix.social.project.dream.presenter.DreamUserPresenterImpl;
import com.melsarix.social.project.dream.view.DreamUserView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public class ProjectDreamUserFragment extends BaseFragment implements OnRefreshListener, DreamUserView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    /**
     * Holds the BaseCard items that the span lookup reads by position.
     */
    protected CardAdapter adapter;

    private DreamUserPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the fragment rather than with its view, so it outlives view recreation
        // until onDestroy.
        presenter = new DreamUserPresenterImpl(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_common_qsc_no_footer_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mQscSwapRecyclerView.getCustomRecyclerView().setLayoutManager(gridLayoutManager);
        adapter = new CardAdapter(getContext());
        // For example, a logo card followed by four function cards gets spans 3, 1, 1, 1, 1. The
        // logo fills row one, three functions fill row two, and the fourth function starts row
        // three.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = 0;
                // With no data yet the type stays 0, so the item gets the full row.
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    BaseCard card = adapter.getData().get(position);
                    type = card.cardType;
                }
                // function cards (type 1040) take one column, all other cards the full row
                return type == 1040 ? 1 : 3;
            }
        });
        mQscSwapRecyclerView.setAdapter(adapter);
        // A pull calls onRefresh, which reloads without the loading view.
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Hides the layout's own toolbar, so this page shows none of its own.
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
        // Clears before adding, so each load replaces the list rather than appending to it.
        adapter.clear();
        adapter.addAll(cards);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the loading state before asking the presenter for data.
        showLoading();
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
            // Detached in onDestroy, which mirrors its creation in onCreate.
            presenter.detachView();
        }
    }
}
