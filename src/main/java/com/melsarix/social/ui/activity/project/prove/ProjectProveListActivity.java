/*
 * Lists proofs for a uuid taken from the launch intent, with pull-to-refresh, load-more, deletion
 * and sharing, all driven by ProvePresenter. onCreate sets up the toolbar, the adapter and its
 * action listener, then builds the presenter, prepares the share dialog and requests the first
 * page. Requests carry a type tag, "refresh" or "loadMore", which comes back in showProves and
 * decides whether the list is cleared before new items are appended. The presenter reports back
 * through the ProveView methods, which open the editor, toggle delete mode, remove a row and stop
 * the refresh spinner.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.interaction.project.prove.ProvePresenter;
import com.melsarix.social.interaction.project.prove.ProvePresenterImpl;
import com.melsarix.social.interaction.project.prove.ProveView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.prove.ProjectProveListAdapter;
import com.melsarix.social.ui.view.share.ShareDialog;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class ProjectProveListActivity extends BaseActivity
        implements ProveView, OnRefreshListener, OnLoadMoreListener {

    ProvePresenter presenter;

    /**
     * Created in initView before the presenter exists, since presenter callbacks write into it.
     */
    ProjectProveListAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;


    /**
     * Only prepares the shared dialog with this list's uuid and page id; the invite action shows
     * it later. It reads the uuid from the presenter, so it runs after handleIntent has seen the
     * intent.
     */
    private void showShareDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", presenter.getUuid());
        bundle.putInt("page_id", PageIdMapper.getInstance().getPageId(ProjectProveListActivity.class.getName()));
        ShareDialog.getInstance().prepare(bundle, getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initPresenter();
    }

    private void initToolbar() {
        toolbar.setTitle("证实列表");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        adapter = new ProjectProveListAdapter(this);
        // The item id from a delete tap is not used; the dialog only needs the row position.
        adapter.setListener(new ProjectProveListAdapter.OnProveActionListener() {
            @Override
            public void onHelpProveClick() {
                presenter.openProve();
            }

            @Override
            public void onDeleteClick(int id, int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onInviteClick() {
                // Shows the dialog prepared in showShareDialog.
                ShareDialog.getInstance().show();
            }
        });
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Builds a confirm dialog from the delete layout, where cancel only dismisses it. Confirming
     * dismisses it, shows the loading state and passes the captured row position to
     * presenter.loadPage.
     */
    public void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_delete_dialog, null);
        TextView deleteTv = (TextView) view.findViewById(R.id.tv_reply);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showLoading();
                presenter.loadPage(position);
            }
        });
        dialog.show();
    }

    private void initPresenter() {
        presenter = new ProvePresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        showShareDialog();
        // The first load is requested only after the presenter has read the intent and the share
        // dialog is prepared.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // The share dialog is a shared instance, so it is dismissed here rather than left showing
        // after this screen ends.
        ShareDialog.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The "loadMore" tag makes showProves append without clearing.
        presenter.deleteProve("loadMore");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The prove menu item shows only when the presenter reports the list as the user's own.
        setMenuItemVisible(menu, R.id.prove, presenter.isSelf());
        return true;
    }

    @Override
    public void onRefresh() {
        // The "refresh" tag makes showProves clear the adapter before adding the results.
        presenter.deleteProve("refresh");
    }

    @Override
    public void showNotice(String msg) {
        // The message text is not displayed; this call only ends any refresh in progress.
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    public void showEmpty() {
        // Removes the row at the adapter's stored delete position.
        adapter.removeItem(adapter.getDeletePosition());
    }

    @Override
    public void showProves(List<ProjectProveBean> list, String type) {
        // Any other tag, such as "loadMore", appends to the rows already shown.
        if ("refresh".equals(type))
            adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void showProveDetail(String uuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        // Opens the editor with uuid and template as extras; the editor's presenter receives that
        // intent through handleIntent.
        PageRouter.startActivityWithExtras(this, ProjectProveEditorActivity.class, bundle);
    }

    @Override
    public void setSelfProveVisible(boolean visible) {
        // Turns the adapter's delete mode on or off.
        adapter.setDeleteMode(visible);
    }

    private void setMenuItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem menuItem = menu.findItem(itemId);
        // Missing items are skipped, so a menu without the prove entry does not crash.
        if (menuItem != null)
            menuItem.setVisible(visible);
    }

    @Override
    public void netErrorReload() {
        // A network-error retry repeats a full refresh, which clears the list first.
        onRefresh();
    }
}
