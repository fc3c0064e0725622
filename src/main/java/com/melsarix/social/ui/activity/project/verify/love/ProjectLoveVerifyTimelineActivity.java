/*
 * Shows a verification timeline as a list of cards under a toolbar with an up button. It binds the
 * views, sets up the list and its adapter, then creates a presenter that reads the launch intent
 * and starts loading. Each result from the presenter replaces the whole list. A network retry and
 * a result for request 118 both reload the timeline.
 */
package com.melsarix.social.ui.activity.project.verify.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public class ProjectLoveVerifyTimelineActivity extends BaseActivity implements ProjectLoveVerifyTimelineView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ProjectLoveVerifyTimelinePresenter presenter;
    private CardAdapter cardAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        ButterKnife.bind(this);
        // Views and the adapter exist before the presenter does, because handleIntent and
        // loadTimeline call back into this view at once.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProjectLoveVerifyTimelinePresenterImpl(this, this);
        // handleIntent has to run first because it stores the uuid that loadTimeline sends;
        // without it, loadTimeline only reports completion.
        presenter.handleIntent(getIntent());
        presenter.loadTimeline();
    }

    /**
     * getSupportActionBar() is not null here because setSupportActionBar is called just before it
     * is used.
     */
    @SuppressWarnings("ConstantConditions")
    private void initView() {
        toolbar.setTitle(getString(R.string.activity_publish_sale_apply));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        cardAdapter = new CardAdapter(this);
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void showCards(List<BaseCard> cardList) {
        // Clearing first makes each result replace the list instead of adding to it.
        cardAdapter.clear();
        cardAdapter.addAll(cardList);
    }

    @Override
    public void netErrorReload() {
        presenter.loadTimeline();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 118 reloads the timeline whatever its result code, and passes RESULT_OK back to
        // whoever started this screen.
        if (requestCode == 118) {
            presenter.loadTimeline();
            setResult(RESULT_OK, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity tears itself down.
        presenter.onDestroy();
        super.onDestroy();
    }

}
