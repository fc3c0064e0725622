/*
 * Shows the screen after a successful support payment: a grid of action cards, a vertical list of
 * picture cards, a share menu and a progress dialog. onCreate inflates the layout, binds the views
 * and builds both lists before it creates the presenter. The presenter reads the launch intent and
 * then feeds data back through the SupportSuccessView callbacks (showAdCards, showDoingList,
 * showInsuranceButton). Share setup comes last because it needs the presenter's uuid. Card clicks
 * are turned into presenter calls by card id, and onDestroy dismisses the share dialog and tears
 * down the presenter.
 */
package com.melsarix.social.ui.activity.project.support;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.interaction.supportsuccess.SupportSuccessPresenter;
import com.melsarix.social.interaction.supportsuccess.SupportSuccessPresenterImpl;
import com.melsarix.social.interaction.supportsuccess.SupportSuccessView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.share.ShareDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.prompt.DoingBean;
import com.melsarix.social.util.prompt.DoingDialogFragment;

import java.util.List;

public class ProjectSupportSocialSuccessActivity extends BaseActivity implements SupportSuccessView {
    @BindView(R.id.rv_actions)
    RecyclerView mRvActions;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    /**
     * Holds the action cards: ids 1 and 3 are added in initViews, and id 4 is added by
     * showInsuranceButton.
     */
    private CardAdapter actionAdapter;
    /**
     * Kept as a field so showInsuranceButton can widen the grid after the adapter is already
     * attached.
     */
    private GridLayoutManager gridLayoutManager;
    private CardAdapter picAdapter;
    private SupportSuccessPresenter presenter;
    private ShareDialog shareDialog;

    /**
     * Reads the uuid from the presenter, so it must run after initPresenter; the page id comes
     * from this class's name through PageIdMapper.
     */
    private void initShare() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", this.presenter.getUuid());
        bundle.putInt("page_id", PageIdMapper.getInstance().getPageId(ProjectSupportSocialSuccessActivity.class.getName()));
        this.shareDialog = ShareDialog.getInstance();
        this.shareDialog.prepare(bundle, getSupportFragmentManager());
    }

    /**
     * handleIntent is called before the two loads so the presenter has read the intent before any
     * request starts.
     */
    private void initPresenter() {
        this.presenter = new SupportSuccessPresenterImpl(this, this);
        this.presenter.handleIntent(getIntent());
        this.presenter.loadAdCards();
        this.presenter.loadDoingList();
    }

    private void initViews() {
        setToolbarText(getString(R.string.project_support_success));
        // Two columns fit the two default action cards; showInsuranceButton switches to three when
        // it adds a third card.
        this.gridLayoutManager = new GridLayoutManager(this, 2);
        this.mRvActions.setLayoutManager(this.gridLayoutManager);
        // View.OVER_SCROLL_NEVER turns off the overscroll glow on this list.
        this.mRvActions.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.actionAdapter = new CardAdapter(this);
        this.mRvActions.setAdapter(this.actionAdapter);
        // Default cards have an empty uri, since their clicks go to presenter methods rather than
        // to a link.
        this.actionAdapter.add(new TextCard(1, getString(R.string.app_view_project), ""));
        this.actionAdapter.add(new TextCard(3, getString(R.string.action_view_order), ""));
        this.actionAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override // com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener
            public void onItemOnclick(int position) {
                BaseCard baseCard = ProjectSupportSocialSuccessActivity.this.actionAdapter.getItem(position);
                if (baseCard == null) {
                    return;
                }
                // Card ids choose the action: 1 finishes through the presenter, 3 opens the order
                // detail, and 4 opens the card's uri (the insurance url); 2 and unknown ids do
                // nothing.
                switch (baseCard.cardId) {
                    case 1:
                        ProjectSupportSocialSuccessActivity.this.presenter.finishSupport();
                        return;
                    case 2:
                    default:
                        return;
                    case 3:
                        ProjectSupportSocialSuccessActivity.this.presenter.openOrderDetail();
                        return;
                    case 4:
                        ProjectSupportSocialSuccessActivity.this.presenter.openUrl(baseCard.uri);
                        return;
                }
            }
        });
        this.mRvPic.setLayoutManager(new LinearLayoutManager(this));
        this.mRvPic.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.picAdapter = new CardAdapter(this);
        this.picAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override // com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener
            public void onItemOnclick(int position) {
                // Only picture cards with a non-empty uri navigate; the uri is parsed and handed
                // to PageRouter.
                if (!TextUtils.isEmpty(ProjectSupportSocialSuccessActivity.this.picAdapter.getItem(position).uri)) {
                    PageRouter.openUri(ProjectSupportSocialSuccessActivity.this, Uri.parse(ProjectSupportSocialSuccessActivity.this.picAdapter.getItem(position).uri));
                }
            }
        });
        this.mRvPic.setAdapter(this.picAdapter);
    }

    /**
     * The grid becomes three columns so the added card shares the row with the two defaults. An
     * empty title falls back to the action_view_means string, and url becomes the card uri that
     * case 4 of the click listener opens.
     */
    @Override // com.melsarix.social.interaction.project.support.success.SupportSuccessView
    public void showInsuranceButton(String url, String title) {
        this.gridLayoutManager.setSpanCount(3);
        if (!TextUtils.isEmpty(title)) {
            this.actionAdapter.add(new TextCard(4, title, url));
        } else {
            this.actionAdapter.add(new TextCard(4, getString(R.string.action_view_means), url));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_social_success);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        initShare();
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // shareDialog and presenter are always set in onCreate, so both are dereferenced here
        // without checks.
        this.shareDialog.dismiss();
        this.presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Only the share item from common_menu_share is handled; every item still goes on to the
     * superclass.
     */
    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            this.shareDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // com.melsarix.social.interaction.project.support.success.SupportSuccessView
    public void showAdCards(List<BaseCard> items) {
        // Clearing first makes a repeated call replace the list instead of appending to it.
        this.picAdapter.clear();
        this.picAdapter.addAll(items);
    }

    @Override // com.melsarix.social.interaction.project.support.success.SupportSuccessView
    public void showDoingList(List<DoingBean> doingBeans) {
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved;
        // if that happens and the state is later restored, the transaction is lost instead of
        // throwing.
        DoingDialogFragment dialogFragment = DoingDialogFragment.newInstance(doingBeans);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialogFragment, "doingDialogFragment");
        ft.commitAllowingStateLoss();
    }
}
