/*
 * Lists cards for starting a rescue project and offers a button that opens the edit page for a new
 * entry. onCreate inflates and binds, sets up the toolbar, attaches a CardAdapter, then creates
 * the presenter and calls onSubmitConfirmed. The adapter must exist before that call because
 * showCards writes into it. A RESULT_OK reply to request 117, which tvStart uses, closes this
 * activity.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.love.basic.ProjectCardsView;
import com.melsarix.social.project.love.verify.ProjectPublishManagePresenter;
import com.melsarix.social.project.love.verify.ProjectSubmitView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class ProjectPublishManageOneActivity extends BaseActivity implements ProjectCardsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    CardAdapter adapter;
    ProjectSubmitView presenter;

    /**
     * Runs last in onCreate, after the adapter is attached.
     */
    private void initPresenter() {
        presenter = new ProjectPublishManagePresenter(this, this);
        presenter.onSubmitConfirmed();
    }

    private void initToolbar() {
        toolbar.setTitle("发起救助");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        adapter = new CardAdapter(this);
        mQscSwapRecyclerView.setAdapter(adapter);
        // Turns off pull-to-refresh and load-more, so the list changes only through showCards.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
        mQscSwapRecyclerView.setRefreshEnabled(false);
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        adapter.clear();
        adapter.addAll(cards);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 117) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_project_pulish_one);
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreate, so onDestroy relies on onCreate having completed.
        presenter.onDestroy();
    }

    @OnClick(R.id.tv_start)
    void tvStart(){
        // Builds the edit page URI by adding two fixed path segments and a fixed category_id query
        // to the base page URI. The result is then handled in onActivityResult.
        PageRouter.openUriForResult(this,
                ApiUrls.Pages.projectLoveEdit.buildUpon()
                        .appendPath("love")
                        .appendPath("-1")
                        .appendQueryParameter("category_id", "3349")
                        .build(),
                117);
    }
}
