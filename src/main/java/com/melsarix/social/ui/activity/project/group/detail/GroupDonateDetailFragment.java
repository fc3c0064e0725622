/*
 * Shows one group donation. onCreate reads the donation id from the intent or the saved state, and
 * onViewCreated asks the presenter for the detail unless one was restored. The answer comes back
 * through updateDetail, which rebuilds the header items, enables support and requests the first
 * page of supporters. updateSupportList then replaces or appends supporter rows and keeps
 * loadMoreCursor for paging. Pull-to-refresh, reload and a GroupDonateRefreshEvent each reload the
 * detail. The owner sees the edit menu, and with autoShare set the share sheet opens; its
 * dismissal leads to the publish-success dialog.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.SupportCountItem;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateProjectSupportBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateRefreshEvent;
import com.melsarix.social.ui.activity.project.group.viewholder.SupportItemData;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * 捐助详情
 */
public class GroupDonateDetailFragment extends DetailBaseFragment<GroupDonatePresenter> implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.list)
    QSCSwapRecyclerView list;
    @Bind(R.id.share)
    TextView txtShare;
    @Bind(R.id.create)
    TextView txtCreate;
    @Bind(R.id.support)
    TextView txtSupport;

    /**
     * Taken from the donate_project_id query parameter or the "uuid" saved-state key; every
     * presenter load and the edit and share routes use it.
     */
    String donateProjectId;
    /**
     * Cursor from the last supporter page, passed to the next load-more; onRefresh clears it.
     */
    String loadMoreCursor;
    /**
     * Set in onCreateOptionsMenu and kept hidden until updateDetail finds that the current user
     * owns the donation.
     */
    MenuItem editMenuItem;

    /**
     * Starts true, but parseIntent overwrites it with the auto_share query parameter whenever the
     * intent has a data URI, giving false when the parameter is absent. showPublishSuccessDialog
     * turns it off.
     */
    boolean autoShare = true;
    /**
     * Built on first use and reused; onDestroy dismisses it and drops the reference.
     */
    private Dialog publishSuccessDialog;

    /**
     * Maps each share target to a fixed channel code for presenter.share; copying the link goes
     * through a separate presenter call.
     */
    private final ProjectDetailSaleShareDialogFragment.ShareActionListener shareListener = new ProjectDetailSaleShareDialogFragment.ShareActionListener() {
        @Override
        public void onShareWeibo() {
            presenter.share(11);
        }

        @Override
        public void onShareWeixin() {
            presenter.share(1);
        }

        @Override
        public void onShareWeixinMoments() {
            presenter.share(2);
        }

        @Override
        public void onShareQQ() {
            presenter.share(4);
        }

        @Override
        public void onShareSms() {
            presenter.share(0);
        }

        @Override
        public void onCopyLink() {
            presenter.copyLink();
        }
    };

    private final ProjectDetailSaleShareDialogFragment.ShareDismissListener shareDismissListener = new ProjectDetailSaleShareDialogFragment.ShareDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onShareDismissed();
        }
    };

    /**
     * One listener serves all three bottom actions and tells them apart by view identity.
     */
    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == txtShare) {
                showShareDialog();
            } else if (v == txtCreate){
                // The create action acts only once the detail and its related project are known.
                // It takes one of three outcomes depending on the related project's state, and any
                // other state does nothing.
                if (donateDetail != null && donateDetail.relativeProject != null) {
                    if (donateDetail.relativeProject.state == 8192) {
                        // Opens the edit route for the related project, keyed by its id under
                        // "uuid", with the same extra arguments as the menu edit route.
                        final Uri uri = ApiUrls.GROUP_DONATE_EDIT.buildUpon().appendQueryParameter("uuid", donateDetail.relativeProject.relativeProjectId).build();
                        UriRouter.openUri(getActivity(), uri, 131072, 0);
                    } else if (donateDetail.relativeProject.state == 512) {
                        showTip(getString(R.string.group_donate_create_tip_for_success));
                    } else if (donateDetail.relativeProject.state == 8){
                        showTip(getString(R.string.group_donate_create_tip_for_failed));
                    }
                }
            } else if (v == txtSupport ){
                // Opens the project share route for this donation id with the related project's
                // title; the button is enabled only when canSupport holds.
                UriRouter.openProjectShare(getActivity(), donateProjectId,"together",donateDetail.relativeProject.title);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs initData and therefore parseIntent first, so donateProjectId is
        // already set when it is passed to setPS1.
        super.onCreate(savedInstanceState);
        //statistic
        GrowingIO.getInstance().setPageGroup(this, this.getClass().getSimpleName());
        GrowingIO.getInstance().setPS1(this, donateProjectId);
        // Undone in onDestroy; while registered, onEvent receives refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A detail restored from saved state skips the load. Otherwise a loading view is shown
        // until updateDetail hides it.
        if (donateDetail == null) {
            showLoading(false);
            presenter.loadDetail(donateProjectId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back by initData before the base class restores the detail.
        outState.putString("uuid", donateProjectId);
        outState.putBoolean("auto_share", autoShare);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Unregisters and closes the publish dialog before the base teardown detaches the
        // presenter.
        EventBus.getDefault().unregister(this);
        dismissPublishDialog();
        publishSuccessDialog = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_donate_detail;
    }

    @Override
    protected void createPresenter() {
        this.presenter = new GroupDonatePresenter(this);
    }

    @Override
    public void parseIntent(Intent intent) {
        // Leaves both fields unchanged when there is no intent or no data URI; a missing
        // donate_project_id parameter sets the id to null.
        if (intent != null) {
            final Uri uri = intent.getData();
            if (uri != null) {
                donateProjectId = uri.getQueryParameter("donate_project_id");
                autoShare = uri.getBooleanQueryParameter("auto_share", false);
            }
        }
    }

    @Override
    protected List<EditorItem> createItems() {
        // Appends the supporter count row after the base items, filling the template's literal $1
        // with presonCount; with no detail the list stays empty.
        final List<EditorItem> items = super.createItems();
        if (donateDetail != null) {
            final String countText = getString(R.string.group_donate_support_count_template).replace("$1", String.valueOf(donateDetail.presonCount));
            final EditorItem count = SupportCountItem.create(getContext(), 0, 10, countText);
            items.add(count);
        }
        return items;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores the id and the flag first; with saved state the base class then skips
        // parseIntent, so these values stand.
        if (savedInstanceState != null) {
            donateProjectId = savedInstanceState.getString("uuid");
            autoShare = savedInstanceState.getBoolean("auto_share");
        }
        super.initData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // canSupport is false until a detail exists, so support starts disabled unless a detail
        // was restored; updateDetail evaluates it again.
        txtSupport.setEnabled(canSupport());
        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);
        list.setAdapter(adapter);

        txtShare.setOnClickListener(actionClickListener);
        txtCreate.setOnClickListener(actionClickListener);
        txtSupport.setOnClickListener(actionClickListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_edit, menu);
        editMenuItem = menu.findItem(R.id.edit);
        editMenuItem.setVisible(false);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Compared by identity with the stored item. The edit route carries donate_project_id, and
        // the handled result is reported to VdsAgent on both paths.
        if (item == editMenuItem) {
            final Uri uri = ApiUrls.GROUP_DONATE_EDIT.buildUpon().appendQueryParameter("donate_project_id", donateProjectId).build();
            UriRouter.openUri(getActivity(), uri, 131072, 0);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else {
            final boolean handled = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(handled));
            return handled;
        }
    }

    /**
     * Fills the template's $1, $2 and $3 with the nickname, the title text and the amount, using
     * "" when title or money is missing or empty. From the first space to the end, the text is
     * smaller and gray, and the last occurrence of the amount is red. For a result "Amy backed
     * Book 30", the gray span starts at 3 and the amount "30" is found at 16, so red covers 16 to
     * 18.
     */
    CharSequence buildSupportText(final GroupDonateProjectSupportBean bean) {
        final Resources resources = getResources();
        final Resources.Theme theme = getActivity().getTheme();

        final String amountText = bean.money == null || TextUtils.isEmpty(bean.money.value) ? "" : bean.money.value;
        final String titleText = bean.title == null || TextUtils.isEmpty(bean.title.value) ? "" : bean.title.value;
        final String format = resources.getString(R.string.group_donate_support_item_info_template)
                .replace("$1", bean.user.nickname)
                .replace("$2", titleText)
                .replace("$3", amountText);

        final int startContent = format.indexOf(' ');

        final SpannableStringBuilder span = new SpannableStringBuilder(format);
        final AbsoluteSizeSpan contentSpan = new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_small));
        span.setSpan(contentSpan, startContent, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final ForegroundColorSpan contentColor = new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.common_text_gray, theme));
        span.setSpan(contentColor, startContent, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // An empty amount makes lastIndexOf return the text length, giving a zero-length red span
        // at the end.
        final int startMoney = format.lastIndexOf(amountText);
        final ForegroundColorSpan moneyColor = new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.red_text_color, theme));
        span.setSpan(moneyColor, startMoney, startMoney + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    protected void updateDetail(final GroupDonateBean detail) {
        donateDetail = detail;
        // Passing null takes the fresh-start path. parseIntent reads the activity intent again,
        // setting donateProjectId and autoShare from its URI, before the items are rebuilt from
        // the new detail.
        initData(null);

        txtSupport.setEnabled(canSupport());
        barBottom.setVisibility(View.VISIBLE);

        if (detail != null && detail.user != null) {
            if (presenter.isOwner(detail.user.userId)){
                // For the owner, showing the edit item and the optional share sheet is posted to
                // the root view's queue, so it runs after the current call returns.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        editMenuItem.setVisible(true);
                        if (autoShare) {
                            showShareDialog();
                        }
                    }
                });
            }
        }
        hideLoading();
        // A fresh support load always starts from the first page.
        presenter.loadSupports(true, donateProjectId, null);
    }

    /**
     * With freshed true, the list is rebuilt as the detail items followed by this page's
     * supporters and replaces the adapter contents; otherwise only the supporter rows are
     * appended. An empty cursor disables load-more until onRefresh enables it again. Both refresh
     * and load-more indicators stop on either path.
     */
    void updateSupportList(final boolean freshed, final List<GroupDonateProjectSupportBean> support, final String loadMoreCursor) {
        final List<EditorItem> items = new LinkedList<>();
        if (freshed) {
            items.addAll(createItems());
        }
        for (GroupDonateProjectSupportBean it: support) {
            final EditorItem item = SupportItemData.create(0, it.user.avatarUrl, buildSupportText(it), null, it.updateAt);
            items.add(item);
        }
        if (freshed) {
            adapter.setItems(items);
        } else {
            adapter.addItems(items);
        }
        this.loadMoreCursor = loadMoreCursor;
        finishRefresh();
        list.stopLoading();
        if (TextUtils.isEmpty(loadMoreCursor)) {
            list.setLoadMoreEnabled(false);
        }
    }

    /**
     * Stops both indicators without changing the items or the cursor.
     */
    void stopRefreshing() {
        finishRefresh();
        list.stopLoading();
    }

    /**
     * Support is allowed only when the related project exists with state 8192 and either the
     * target is zero or less or current is still below it. For target 1000, current 999 passes and
     * current 1000 does not.
     */
    boolean canSupport() {
        return donateDetail != null && donateDetail.relativeProject != null && donateDetail.relativeProject.state == 8192 &&
                (donateDetail.target <= 0 || donateDetail.target > donateDetail.current);
    }

    void showPublishSuccessDialog() {
        // Needs the detail, its related project and an attached fragment, because it reads
        // resources and the activity theme.
        if (donateDetail != null && donateDetail.relativeProject != null && isAdded()) {
            // Cleared so that a later share-sheet dismissal does not open this dialog again.
            autoShare = false;

            if (publishSuccessDialog == null) {
                final Resources resources = getResources();

                publishSuccessDialog = new CommonDialog.Builder(getContext())
                        .setTitle(R.string.group_donate_preview_complete)
                        .setTopIcon(R.mipmap.ic_publish_success)
                        .setIconPadding(resources.getDimensionPixelSize(R.dimen.comm_gap_20))
                        .setTitleColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, getActivity().getTheme()))
                        .setTitleSize(resources.getDimensionPixelSize(R.dimen.text_size_medium))
                        .setPositiveButton(R.string.group_donate_preview_support, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                //按钮跳转到相关项目的详情页中进行支持
                                UriRouter.openProjectShare(getActivity(), donateProjectId,"together",donateDetail.relativeProject.title);
                            }
                        })
                        .create();
            }
            if (!(publishSuccessDialog instanceof Dialog)) {
                publishSuccessDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) publishSuccessDialog);
            }
        }
    }

    /**
     * Closes the dialog only if it exists and is showing.
     */
    private void dismissPublishDialog() {
        if (publishSuccessDialog != null && publishSuccessDialog.isShowing()) {
            publishSuccessDialog.dismiss();
        }
    }

    /**
     * Each call adds a new share sheet fragment under the same tag. commitAllowingStateLoss lets
     * the add run even after the state has been saved, though the transaction is then lost if the
     * activity is restored.
     */
    protected void showShareDialog() {
        final ProjectDetailSaleShareDialogFragment shareDialog = new ProjectDetailSaleShareDialogFragment();
        shareDialog.setFullMode(true);
        shareDialog.setShareActionListener(shareListener);
        shareDialog.setShareDismissListener(shareDismissListener);
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(shareDialog, "bottomSheetShareDialog");
        transaction.commitAllowingStateLoss();
    }

    void onShareDismissed() {
        //关闭分享弹窗后，如果是自动弹出的，则弹出‘支持项目立即筹款到账’
        if (autoShare) {
            showPublishSuccessDialog();
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadSupports(false, donateProjectId, loadMoreCursor);
    }

    @Override
    public void onRefresh() {
        loadMoreCursor = null;
        list.setLoadMoreEnabled(true);
        presenter.loadDetail(donateProjectId);
    }

    @Override
    public void onReload() {
        presenter.loadDetail(donateProjectId);
    }


    /**
     * EventBus delivers GroupDonateRefreshEvent here while the fragment is registered between
     * onCreate and onDestroy; it behaves exactly like a pull-to-refresh.
     */
    public void onEvent(GroupDonateRefreshEvent event) {
        onRefresh();
    }
}
