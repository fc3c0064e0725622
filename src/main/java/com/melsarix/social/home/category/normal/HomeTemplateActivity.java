/*
 * Lists cards for a category in a swipe recycler view, with pull-to-refresh and load-more driven
 * by a presenter that receives this activity as its view. Loads are requested with a mode string,
 * and results come back through setCards, appendCards or onLoadFailed, each of which ends the
 * loading indicator. Card actions arrive as path strings and are opened as Uris, and tapping the
 * search bar opens a searcher fragment over the adapter's items.
 */
package com.melsarix.social.home.category.normal;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.fragment.searcher.commonwealProjectSearcherFragment;
import com.melsarix.social.home.index.HomeAdapter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public class HomeTemplateActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, HomeTemplateView {

    private HomeAdapter adapter;
    private HomeTemplatePresenter presenter;

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.search_bar)
    LinearLayout ll_search_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        ButterKnife.bind(this);
        // Order matters: the adapter and listeners must exist before initPresenter, whose
        // immediate onRefresh can deliver cards into the adapter.
        initRecyclerView();
        initToolbar();
        initPresenter();
    }

    private void initRecyclerView() {
        ll_search_bar.setVisibility(View.VISIBLE);
        adapter = new HomeAdapter(this);
        adapter.setActionListener(new HomeAdapter.ActionListener() {
            @Override
            public void onAction(String path) {
                Uri uriEntity = null;
                try {
                    // A path that fails to parse leaves uriEntity null and is dropped, and so is
                    // one whose string form is empty.
                    uriEntity = Uri.parse(path);
                } catch (Exception e) {
                }
                if (uriEntity != null && !TextUtils.isEmpty(uriEntity.toString())) {
                    intentToUri(uriEntity);
                }
            }
        });
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.search_bar)
    public void toSearchPage(View view) {
        // The searcher receives the items that adapter.getItems(0, 20) returns from the currently
        // loaded cards.
        new commonwealProjectSearcherFragment().show(this, adapter.getItems(0, 20));
    }

    private void initPresenter() {
        presenter = new HomeTemplatePresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        // The intent is handed to the presenter before this first load starts.
        onRefresh();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onRefresh() {
        // The mode string "refresh" or "loadMore" is the only difference between the two load
        // paths here.
        presenter.loadData("refresh");
    }


    @Override
    public void onLoadMore() {
        presenter.loadData("loadMore");
    }

    @Override
    public void setCards(List<BaseCard> items) {
        adapter.setCards(items);
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void appendCards(List<BaseCard> items) {
        adapter.addData(items);
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void onLoadFailed(String msg) {
        // Only stops the loading indicator and does not display msg; the null check covers a
        // failure reported after the views are cleared.
        if (mQscSwapRecyclerView != null) {
            mQscSwapRecyclerView.finishLoading();
        }
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the activity's own teardown, and the bound fields are
        // cleared last.
        presenter.destroy();
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
