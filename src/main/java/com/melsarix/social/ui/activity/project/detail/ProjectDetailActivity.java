/*
 * Runs a project detail screen whose concrete subclass supplies the list adapter and the
 * presenter, while this base wires up the toolbar, the pull-to-refresh layout, the bottom action
 * bar and two bottom sheets built on first use. onCreate builds the views, lets the subclass
 * install its presenter, then hands the launch intent to that presenter and starts it. The
 * presenter drives the screen back through the ProjectDetailView and ProjectMenuView callbacks
 * here: visibility, menus, dialogs and navigation. User actions from refresh gestures, the share
 * and menu sheets, toolbar items and comment dialogs are forwarded to the presenter. The
 * cacheEnabled flag, shared by onNewIntent and refreshData, decides whether the next detail
 * refresh may use cached data.
 */
package com.melsarix.social.ui.activity.project.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.comment.ProjectCommentPostBean;
import com.melsarix.social.interaction.project.detail.ProjectDetailPresenter;
import com.melsarix.social.interaction.project.detail.ProjectMenuView;
import com.melsarix.social.interaction.project.detail.common.ProjectDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.ProjectDynamicActivity;
import com.melsarix.social.ui.activity.project.ProjectEndActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveAmountActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveTimeActivity;
import com.melsarix.social.ui.activity.project.report.ProjectReportActivity;
import com.melsarix.social.ui.adapter.project.ProjectMenuAdapter;
import com.melsarix.social.ui.view.GridItemOffsetDecoration;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ProjectDetailView, ProjectMenuView, ProjectMenuAdapter.OnItemClickListener {

    private BottomSheetLayout bottomSheet;

    private View shareView;
    private View unavailableView;
    private View bottomMenuView;

    private BGARefreshLayout refreshLayout;
    private Toolbar toolbar;

    private RecyclerView detailRecyclerView;

    private TextView favoriteView;
    private TextView supportView;

    /**
     * Set only through setPresenter, normally from the subclass's setupPresenter. It stays null if
     * that never happens, a case that loadData and onDestroy check for.
     */
    ProjectDetailPresenter presenter;
    private ProjectMenuAdapter menuAdapter;
    private View menuView;

    /**
     * Starts true so the first refresh may read from cache. refreshData clears it after one use,
     * and onNewIntent can set it again from the "cache" extra, which defaults to true when absent.
     */
    private boolean cacheEnabled = true;

    /**
     * Returns null until initDetailList has run, so subclasses can rely on it from setupAdapter
     * onward.
     */
    protected RecyclerView getDetailRecyclerView() {
        return detailRecyclerView;
    }

    /**
     * The order matters: setupAdapter runs inside initViews, so the list has its adapter before
     * the subclass creates its presenter, and loadData needs that presenter already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_social);

        initViews();
        setupPresenter();
        loadData();
    }

    /**
     * Only records the cache choice carried by the new intent; it takes effect on the next
     * refreshData call.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        cacheEnabled = intent.getBooleanExtra("cache", true);
    }

    /**
     * Without a presenter the screen reports failure through onInitFailed instead of loading.
     * Otherwise the presenter reads the intent before start is called.
     */
    private void loadData() {
        if (presenter == null) {
            onInitFailed();
        } else {
            presenter.handleIntent(getIntent());
            presenter.start();
        }
    }

    /**
     * Subclasses call this from setupPresenter with the same object they keep under their own more
     * specific type, so both layers share one presenter.
     */
    protected void setPresenter(ProjectDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs on every return to the foreground, not only the first, and is skipped while the
     * activity is finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!isFinishing()) {
            refreshLayout.beginRefreshing();
        }
    }

    private void refreshData() {
        // The current flag is handed over before being cleared, so a true value applies to exactly
        // this refresh: the first call passes true and every later one passes false until
        // onNewIntent sets it again.
        presenter.setUseCache(cacheEnabled);
        // the cache is only used for the first load
        if (cacheEnabled) {
            cacheEnabled = false;
        }
        presenter.refreshDetail();
        // The "refresh" type makes subclass showComments replace the comment list instead of
        // appending to it.
        presenter.loadComments("refresh");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {
        initToolbar();
        findViews();
        initDetailList();
    }

    /**
     * Called from initDetailList once the recycler view has its layout manager; implementations
     * attach their adapter to getDetailRecyclerView.
     */
    protected abstract void setupAdapter();

    /**
     * Must call setPresenter, otherwise loadData falls back to onInitFailed and no data is
     * requested.
     */
    protected abstract void setupPresenter();

    /**
     * The favorite, share and support listeners each receive this activity. The refresh layout
     * gets this class as its delegate, so its gestures arrive in the onBGARefreshLayout callbacks
     * below.
     */
    private void findViews() {
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);
        unavailableView = findViewById(R.id.unavailableView);
        bottomMenuView = findViewById(R.id.bottomMenuView);

        favoriteView = (TextView) findViewById(R.id.favorite);
        favoriteView.setOnClickListener(new FavoriteClickListener(this));

        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        supportView = (TextView) findViewById(R.id.support);
        supportView.setOnClickListener(new SupportClickListener(this));

        refreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
    }

    /**
     * Inflated against bottomSheet without being attached; the four platform buttons and the
     * cancel button all route to onClick in this class.
     */
    private void initShareSheet() {
        shareView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_share, bottomSheet, false);
        shareView.findViewById(R.id.wechatMomentView).setOnClickListener(this);
        shareView.findViewById(R.id.wechatView).setOnClickListener(this);
        shareView.findViewById(R.id.qqView).setOnClickListener(this);
        shareView.findViewById(R.id.weiboView).setOnClickListener(this);
        shareView.findViewById(R.id.bottomCancel).setOnClickListener(this);
    }

    /**
     * Builds the grid once; later showMenu calls only replace its items. With four columns, the
     * nine-entry love/progress menu lays out as rows of 4, 4 and 1.
     */
    private void initMenuSheet() {
        menuView = getLayoutInflater().inflate(R.layout.layout_project_menu, bottomSheet, false);
        menuAdapter = new ProjectMenuAdapter(this, null);
        menuAdapter.setOnItemClickListener(this);
        RecyclerView rv = (RecyclerView) menuView.findViewById(R.id.list);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.addItemDecoration(new GridItemOffsetDecoration(this, R.dimen.project_menu_grid_item_offset));
        rv.setHasFixedSize(true);
        rv.setAdapter(menuAdapter);
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * The title starts empty, so nothing shows until setTitleText supplies one.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initDetailList() {
        detailRecyclerView = (RecyclerView) findViewById(R.id.rv_detail_social);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailRecyclerView.setHasFixedSize(true);

        setupAdapter();
    }

    /**
     * Ignores ids that the inflated menu does not contain.
     */
    private void setMenuItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /**
     * The manage and report actions are recomputed from the presenter each time the menu is
     * prepared; refreshOptionsMenu invalidates the menu so this runs again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        setMenuItemVisible(menu, R.id.action_manager, presenter.canManage());
        setMenuItemVisible(menu, R.id.action_report, presenter.canReport());
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_manager_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the manage and report items are consumed here; every other item goes to the superclass,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_manager) {
            presenter.onManageClick();
        } else if (id == R.id.action_report) {
            presenter.onReportClick();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Serves both bottom sheets. Each share target closes the sheet before asking the presenter to
     * share with its platform code, and the two cancel ids only close it. The superclass handler
     * still runs for every click, including ids not matched here.
     */
    @Override
    public void onClick(View v) {
        // share platform codes: 0 weibo, 1 wechat moments, 2 wechat, 4 qq
        switch (v.getId()) {
            case R.id.wechatMomentView:
                bottomSheet.dismissSheet();
                presenter.share(1);
                break;
            case R.id.wechatView:
                bottomSheet.dismissSheet();
                presenter.share(2);
                break;
            case R.id.qqView:
                bottomSheet.dismissSheet();
                presenter.share(4);
                break;
            case R.id.weiboView:
                bottomSheet.dismissSheet();
                presenter.share(0);
                break;
            case R.id.bottomCancel:
            case R.id.tv_cancel:
                bottomSheet.dismissSheet();
                break;
        }
        super.onClick(v);
    }

    /**
     * The presenter may be null if setupPresenter never set one, hence the check before destroy.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Asks for the next comment page with the "loadMore" type and always reports true.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadComments("loadMore");
        return true;
    }

    /**
     * Any type other than exactly "refresh", including "loadMore", takes the second branch; a null
     * type would throw on equals.
     */
    @Override
    public void onRefreshComplete(String refreshType) {
        if (refreshType.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * feedId doubles as the order id when commentType is nonzero. For example, type 1 with id "42"
     * posts a bean whose orderId is "42" and whose feedId is left unset.
     */
    final void sendComment(String feedId, String receiverId, boolean refer, String content, int commentType) {
        ProjectCommentPostBean bean = new ProjectCommentPostBean();
        // type 0 comments on a feed, any other type on an order
        if (commentType == 0) {
            bean.feedId = feedId;
        } else {
            bean.orderId = feedId;
        }
        bean.receiverId = receiverId;
        bean.refer = refer;
        bean.content = content;
        presenter.postComment(bean);
    }


    /**
     * An empty or null status shows nothing. Otherwise the sheet is built on the first call, and
     * its items are rebuilt from category and status on every call before it is shown.
     */
    @Override
    public void showMenu(String category, String status) {
        if (TextUtils.isEmpty(status)) return;

        if (menuView == null) {
            initMenuSheet();
        }

        buildMenuItems(category, status);

        bottomSheet.showWithSheetView(menuView);
    }

    /**
     * The share sheet is created on the first request and reused afterwards.
     */
    @Override
    public void showShareSheet() {
        if (shareView == null) {
            initShareSheet();
        }

        bottomSheet.showWithSheetView(shareView);
    }

    /**
     * Independent of setContentVisible; the presenter chooses how the two are combined.
     */
    @Override
    public void setUnavailableVisible(boolean visible) {
        unavailableView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the refresh layout, the list and the bottom action bar together, using GONE rather
     * than INVISIBLE so they take up no space.
     */
    @Override
    public void setContentVisible(boolean visible) {
        refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        getDetailRecyclerView().setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomMenuView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSupportEnabled(boolean enabled) {
        supportView.setEnabled(enabled);
    }

    /**
     * -1 means keep the current text; any other value is used as a string resource id.
     */
    @Override
    public void setSupportText(int text) {
        if (text != -1) {
            supportView.setText(text);
        }
    }

    /**
     * The drawable goes in the top slot of the left, top, right, bottom order, so the icon sits
     * above the label.
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_checked, 0, 0);
        } else {
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_normal, 0, 0);
        }
    }

    @Override
    public void setTitleText(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Only commentId reaches the delete listener; commentType is not used here.
     */
    @Override
    public void showDeleteCommentDialog(int commentId, int commentType) {
        new AlertDialog.Builder(this)
                .setMessage("\u5220\u9664\u8bc4\u8bba")
                .setPositiveButton("\u5220\u9664", new DeleteCommentListener(this, commentId))
                .setNegativeButton("\u53d6\u6d88", null).create().show();
    }


    /**
     * A new input view and dialog are created on every call. Both listeners receive the dialog,
     * and the send listener also gets the text field and all the target details it needs to build
     * the comment.
     */
    @Override
    public void showCommentInput(final String feedId, final String receiverId, final boolean refer, final int commentType) {
        View view = getLayoutInflater().inflate(R.layout.layout_commit_input, null);
        final EditText editText = (EditText) view.findViewById(R.id.msg);
        TextView reply = (TextView) view.findViewById(R.id.tv_reply);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        cancel.setOnClickListener(new CommentCancelListener(this, dialog));
        reply.setOnClickListener(new CommentSendListener(this, editText, feedId, receiverId, refer, commentType, dialog));
        dialog.show();
    }


    /**
     * Makes the framework call onPrepareOptionsMenu again.
     */
    @Override
    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void openUrl(String url, String title) {
        UriRouter.openWebPage(this, url, title);
    }

    /**
     * Only uuid goes into the bundle; template is not forwarded, unlike for the end, report and
     * dynamic screens.
     */
    @Override
    public void openLoveAmountEditor(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        UriRouter.startActivity(this, ProjectEditorLoveAmountActivity.class, bundle);
    }

    /**
     * Like the love-amount editor, this passes uuid only.
     */
    @Override
    public void openLoveTimeEditor(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        UriRouter.startActivity(this, ProjectEditorLoveTimeActivity.class, bundle);
    }


    /**
     * The end, report and dynamic screens all receive uuid and template under the keys "uuid" and
     * "template".
     */
    @Override
    public void openEndProject(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        UriRouter.startActivity(this, ProjectEndActivity.class, bundle);
    }

    @Override
    public void openShareDialog(String title, String content, String url, String image) {
        UriRouter.openShareDialog(this, title, content, url, image);
    }

    @Override
    public void openHelp() {
        UriRouter.openHelpCenter(this);
    }

    @Override
    public void openReport(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        UriRouter.startActivity(this, ProjectReportActivity.class, bundle);
    }

    @Override
    public void openDynamic(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        UriRouter.startActivity(this, ProjectDynamicActivity.class, bundle);
    }

    @Override
    public void openShareWithType(String title, String content, int type) {
        UriRouter.openShareWithType((Context) this, title, content, type);
    }

    /**
     * title is the string resource id set for the item in buildMenuItems, and it doubles as the
     * action key. The sheet closes first for every item. Close asks for confirmation through
     * showDeleteDialog instead of going straight to the presenter, help opens without the
     * presenter, and ids with no case only close the sheet.
     */
    @Override
    public void onItemClick(int title) {
        bottomSheet.dismissSheet();
        switch (title) {
            case R.string.project_menu_prove:
                presenter.showProve();
                break;
            case R.string.project_menu_editor:
                presenter.editProject();
                break;
            case R.string.project_menu_close:
                showDeleteDialog();
                break;
            case R.string.project_menu_end:
                presenter.endProject();
                break;
            case R.string.project_menu_shipping:
                presenter.showShipping();
                break;
            case R.string.project_menu_record:
                presenter.showRecord();
                break;
            case R.string.project_menu_editor_time:
                presenter.editLoveTime();
                break;
            case R.string.project_menu_editor_amount:
                presenter.editLoveAmount();
                break;
            case R.string.project_menu_dynamic:
                presenter.showDynamic();
                break;
            case R.string.project_menu_help:
                UriRouter.openHelpCenter(this);
                break;
        }
    }

    /**
     * A fresh dialog is built on each call, and both buttons' listeners receive it, so whatever
     * happens after confirm or cancel is decided in those listeners, not here.
     */
    private void showDeleteDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_project_delete, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentBackgroundDialog)
                .setView(view)
                .setCancelable(false)
                .create();

        Button sure = (Button) view.findViewById(R.id.btn_sure);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        sure.setOnClickListener(new DeleteConfirmListener(this, dialog));
        cancel.setOnClickListener(new DeleteCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Picks entries from category ("love", "sale", "dream") and status ("success", "progress",
     * "fail"); any other pair leaves the list empty, and the sheet opens with no entries. List
     * order is the grid order, and help always comes last. "progress" gets the most entries (love
     * 9, sale 8, dream 5). Only love adds the amount and time editors, and only sale adds
     * shipping.
     */
    private void buildMenuItems(String category, String status) {
        List<ProjectMenuBean> src = new ArrayList<>();
        if (category.equals("love")) {
            if (status.equals("success")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("progress")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
                src.add(new ProjectMenuBean(R.string.project_menu_editor_amount, R.mipmap.ic_project_menu_editor_amount));
                src.add(new ProjectMenuBean(R.string.project_menu_editor_time, R.mipmap.ic_project_menu_editor_time));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove));
                src.add(new ProjectMenuBean(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
                src.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("fail")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            }
        } else if (category.equals("sale")) {
            if (status.equals("success")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_shipping, R.mipmap.ic_project_menu_shipping));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("progress")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove));
                src.add(new ProjectMenuBean(R.string.project_menu_shipping, R.mipmap.ic_project_menu_shipping));
                src.add(new ProjectMenuBean(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
                src.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("fail")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            }
        } else if (category.equals("dream")) {
            if (status.equals("success")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("progress")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            } else if (status.equals("fail")) {
                src.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
                src.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
                src.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            }
        }
        // Replaces the adapter's items; menuAdapter exists because showMenu calls initMenuSheet
        // before this.
        menuAdapter.setItems(src);
    }
}
