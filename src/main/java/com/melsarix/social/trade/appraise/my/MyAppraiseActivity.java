/*
 * Shows a header with a user's avatar, name and appraisal count above a swipe-to-refresh list of
 * appraisal cards, and lets each card be opened, appraised again or deleted through a bottom menu.
 * Pull-to-refresh and load-more both call the presenter's loadAppraises with a state string, and
 * the presenter answers through showAppraises and setUserInfo. A card's more-option click stores
 * its rateId in a field, then shows one lazily created BottomSheetMenuDialog whose item list is
 * swapped between the option menu and a delete confirmation. onMenuItemClick reads that stored
 * rateId, so it must be set before any menu is shown.
 */
package com.melsarix.social.trade.appraise.my;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.trade.appraise.CommonAppraiseAdapter;
import com.melsarix.social.trade.appraise.menu.ItemMenu;
import com.melsarix.social.trade.appraise.menu.BaseMenu;
import com.melsarix.social.trade.appraise.menu.FooterMenu;
import com.melsarix.social.trade.appraise.menu.HeaderMenu;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.BottomSheetMenuDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAppraiseActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, AppraiseListView, BottomSheetMenuDialog.Builder.OnItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.swapRecyclerView)
    QSCSwapRecyclerView recyclerView;

    private AppraiseListPresenter presenter;
    /**
     * Created on first use in onOptionMoreClick and reused afterwards; both menus set their items
     * on this one instance, and onDestroy dismisses it if it is still showing.
     */
    private BottomSheetMenuDialog dialog;
    private CommonAppraiseAdapter adapter;
    /**
     * Id of the appraisal whose more-option was tapped last; written in onOptionMoreClick and read
     * by onMenuItemClick for the detail link and for deletion.
     */
    private String rateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        // Binding must come before the init calls, since they all use the bound views.
        ButterKnife.bind(this);
        initRecyclerView();
        initToolbar();
        // Runs last because it starts the first load, whose reply goes to the adapter and recycler
        // view set up above.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new AppraiseListPresenterImpl(this, this);
        // Starts the first page load as a refresh, so the first non-empty result fills the list.
        onRefresh();
    }

    private void initRecyclerView() {
        adapter = new CommonAppraiseAdapter(this);
        adapter.setListener(new CommonAppraiseAdapter.AppraiseActionListener() {

            @Override
            public void onPhotoClick(View view, List<CommonCoverBean> images, int position) {
                UriRouter.openPhotoGallery(MyAppraiseActivity.this, images, position);
            }

            @Override
            public void onSellerReply(int id, int position, String serverId, String rateId) {
            }

            @Override
            public void onProjectClick(String projectId, String title) {
                UriRouter.openProjectDetail(MyAppraiseActivity.this, projectId, title);
            }

            @Override
            public void onOptionMoreClick(String rateId, boolean showAppraise) {
                // Stored before the dialog is built so that the later menu click acts on this
                // card.
                MyAppraiseActivity.this.rateId = rateId;
                if (dialog == null) {
                    initDialog();
                }
                showAppraiseMenu(showAppraise);
            }

            @Override
            public void onTagSelected(String tag) {
            }
        });
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.comment_user));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public void stopRefreshing() {
        recyclerView.stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        presenter.loadAppraises(STATE_LOAD_MORE);
    }

    @Override
    public void onRefresh() {
        presenter.loadAppraises(STATE_REFRESH);
    }

    @Override
    public void reload() {
        presenter.loadAppraises(STATE_REFRESH);
    }

    @Override
    public void showAppraises(List<BaseCard> cards, String loadType) {
        // Ends the refresh indicator for every reply, empty ones included.
        stopRefreshing();
        // A refresh clears the old cards whenever a list arrives, even an empty one, and appends
        // the new ones when there are any; any other load type, such as loadMore, just appends a
        // non-empty result to the end.
        if (STATE_REFRESH.equals(loadType)) {
            if (cards != null) {
                adapter.clearCards();
                if (!cards.isEmpty()) {
                    adapter.appendCards(cards);
                }
            }
            return;
        }

        if (cards != null && !cards.isEmpty()) {
            adapter.appendCards(cards);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_comment_write, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.comment_write:
                // Opens the appraisal list URL with a state query parameter holding
                // OrderStatus.WAIT_RATE's code.
                Uri builtUri = ApiUrls.APPRAISE_LIST.buildUpon().appendQueryParameter("state", OrderStatus.WAIT_RATE.apiValue).build();
                intentToUri(builtUri);
                // Both branches report the handled flag to VdsAgent before returning that same
                // flag.
                VdsAgent.handleClickResult(Boolean.valueOf(true));
                return true;
            default:
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(Boolean.valueOf(handled));
                return handled;
        }
    }

    @Override
    public void setUserInfo(String url, String userName, String commentNum) {
        // An empty url skips the image load and leaves the avatar view as it was, while the name
        // and count are always set.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(url)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(ivUserAvatar);
        }

        tvUserName.setText(userName);
        // The count string is formatted into the comment_user_text resource rather than shown raw.
        tvCommentNum.setText(getString(R.string.comment_user_text, commentNum));
    }

    private void initDialog() {
        dialog = new BottomSheetMenuDialog.Builder(this)
                .setListener(this)
                .build();
    }


    /**
     * Builds the first-level menu: a title, an appraise action (id 2) only when showAppraise is
     * true, a delete action (id 3) and cancel (id 1). For example, showAppraise false gives title,
     * delete, cancel.
     */
    private void showAppraiseMenu(boolean showAppraise) {
        List<BaseMenu> menus = new ArrayList<>();
        menus.add(new HeaderMenu(getString(R.string.project_appraise_option_title)));

        if (showAppraise) {
            menus.add(new ItemMenu(BaseMenu.ID_APPRAISE, getString(R.string.project_appraise_option_appraise), 0xff0076ff));
        }
        menus.add(new ItemMenu(BaseMenu.ID_DELETE, getString(R.string.project_appraise_option_delete_appraise), 0xfff05c50));
        menus.add(new FooterMenu(BaseMenu.ID_CANCEL, getString(R.string.app_cancel), 0xff0076ff));

        dialog.setMenus(menus);
        // When the dialog is an android Dialog it is shown through VdsAgent.showDialog; otherwise
        // show() is called on it directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * Second-level menu reached from id 3: it reuses the same dialog and replaces its items with a
     * delete hint, the confirm action (id 4) and cancel.
     */
    private void showDeleteMenu() {
        List<BaseMenu> menus = new ArrayList<>();
        menus.add(new HeaderMenu(getString(R.string.project_appraise_option_delete_hint)));
        menus.add(new ItemMenu(BaseMenu.ID_DELETE_SURE, getString(R.string.project_appraise_option_delete), 0xfff05c50));
        menus.add(new FooterMenu(BaseMenu.ID_CANCEL, getString(R.string.app_cancel), 0xff0076ff));

        dialog.setMenus(menus);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }


    private static final String STATE_REFRESH = "refresh";
    private static final String STATE_LOAD_MORE = "loadMore";

    @Override
    public void onItemClick(int id) {
        // Ids match the actions built above: 2 opens the appraisal detail with rateId as a query
        // parameter, 3 swaps in the delete confirmation, and 4 asks the presenter to delete the
        // stored rateId. Cancel (id 1) and any other id do nothing here. For example, tapping
        // delete and then confirm runs 3 and then 4 against the same rateId.
        switch (id) {
            case BaseMenu.ID_APPRAISE:
                intentToUri(Uri.parse(ApiUrls.Uris.APPRAISE_DETAIL).buildUpon().appendQueryParameter("rateId", rateId).build());
                break;
            case BaseMenu.ID_DELETE:
                showDeleteMenu();
                break;
            case BaseMenu.ID_DELETE_SURE:
                presenter.deleteAppraise(rateId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the activity goes away so its window is not left
        // attached; the presenter is released next, before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        presenter.release();

        super.onDestroy();
    }
}
