/*
 * Shows the details of one transaction as a list. onCreate inflates the layout, binds the views
 * and sets up the toolbar. It then creates the presenter, which reads the launching intent, and
 * installs the list adapter. The presenter answers through the TransactionDetailView callbacks:
 * showDetails fills the list, showError shows a message and setTitle replaces the toolbar title.
 * netErrorReload repeats the same intent handling, and onDestroy releases the presenter.
 */
package com.melsarix.social.ui.activity.account.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.transaction.TransactionDetailActions;
import com.melsarix.social.interaction.transaction.TransactionDetailPresenter;
import com.melsarix.social.interaction.transaction.TransactionDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.transaction.TransactionDetailAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;

import java.util.List;

public class TransactionDetailActivity extends BaseActivity implements TransactionDetailView {
    /**
     * Assigned by ButterKnife.bind in onCreate through the generated binder; it is null before
     * that call.
     */
    @Bind(2131297493)
    RecyclerView recyclerView;
    private Toolbar toolbar;
    private TransactionDetailActions presenter;
    private TransactionDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview_custom);
        // Must follow setContentView, because the binder looks the view up in the inflated layout.
        ButterKnife.bind(this);
        onConfirm3();
        initPresenter();
        shareToWeChat();
    }

    private void initPresenter() {
        presenter = new TransactionDetailPresenter(this, this);
        // Passes the same intent that netErrorReload passes again later, so a retry reloads the
        // same request.
        presenter.handleIntent(getIntent());
    }

    private void onConfirm3() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A placeholder title; setTitle overwrites it when the presenter supplies one.
        toolbar.setTitle("交易详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void shareToWeChat() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionDetailAdapter(this);
        // The listener is empty, so item taps trigger nothing here.
        adapter.setListener(new TransactionDetailAdapter.ActionListener() {

        });
        // The RecyclerView gets the wrapper, but data goes into the inner adapter kept in the
        // adapter field. That is why showDetails calls adapter rather than swapAdapter.
        EmptyWrapperAdapter swapAdapter = new EmptyWrapperAdapter(adapter);
        recyclerView.setAdapter(swapAdapter);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showDetails(List list) {
        // Hands the presenter's untyped list straight to the adapter.
        adapter.addAll(list);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void netErrorReload() {
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down so it stops calling back into
        // this view.
        presenter.release();
        super.onDestroy();
    }
}
