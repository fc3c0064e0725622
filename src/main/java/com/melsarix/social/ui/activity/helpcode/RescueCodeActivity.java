/*
 * Shows the user's rescue codes in a pull-to-refresh list and copies an available code to the
 * clipboard when its card is tapped. On creation it binds views, builds the adapter, creates the
 * presenter and asks it for a first refresh. The presenter sends results back through showCards
 * and stopRefreshing, and a network-error reload repeats that same refresh.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

/**
 * Lists rescue codes; tapping an available one copies its code.
 */

public class RescueCodeActivity extends BaseActivity implements RescueCodeView, OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView qscSwapRecyclerView;

    RescueCodePresenter presenter;
    CardAdapter adapter;

    /**
     * Load-more is switched off, so the list asks for data only through the refresh callback
     * routed to onRefresh.
     */
    private void initRecyclerView() {
        adapter = new CardAdapter(this);
        qscSwapRecyclerView.setAdapter(adapter);
        qscSwapRecyclerView.setLoadMoreEnabled(false);
        qscSwapRecyclerView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    RescueCodeCard card = (RescueCodeCard) adapter.getData().get(position);
                    // A card is copied only when it is non-null and its status is true, so taps on
                    // unavailable cards do nothing.
                    if (card != null && card.getStatus()) {
                        presenter.copyCode(card.getCode());
                    }

                }
            }
        });
    }

    private void initPresenter() {
        presenter = new RescueCodePresenterImpl(this, this);
    }

    @Override
    public void showCards(List<RescueCodeCard> cards) {
        adapter.clear();
        adapter.addAll(cards);
    }

    @Override
    public void stopRefreshing() {
        qscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_help_code);
        // Binding must come before initRecyclerView, which uses the bound list view, and
        // initPresenter must come before onRefresh, which calls the presenter.
        ButterKnife.bind(this);
        setToolbarText(getString(R.string.volunteer_q_code));
        initRecyclerView();
        initPresenter();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadCards("refresh");
    }
}
