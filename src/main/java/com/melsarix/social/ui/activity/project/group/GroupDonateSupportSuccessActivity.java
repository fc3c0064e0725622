/*
 * Shows the page after a group donation support: a header with the user's own support and the
 * number of supporters, then a paged list of supporters. onCreate binds the views, reads order_id
 * from the intent URI and wires the list. It then either asks the presenter for the first page or
 * rebuilds the rows from saved state. The presenter answers through onLoadResult, which replaces
 * or appends rows and keeps supports, successBean and nextCursor in step so onSaveInstanceState
 * can store them. Refresh and load-more both call presenter.load with the order id and cursor, and
 * an empty cursor turns load-more off.
 */
package com.melsarix.social.ui.activity.project.group;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.SupportCountItem;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateSupportSuccessItemOutput;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateSupportSuccessOutput;
import com.melsarix.social.ui.activity.project.group.viewholder.DefaultItemHolder;
import com.melsarix.social.ui.activity.project.group.viewholder.SupportItemData;
import com.melsarix.social.ui.activity.project.group.viewholder.UserHeaderItem;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GroupDonateSupportSuccessActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @Bind(R.id.bottom_bar) View barBottom;

    /**
     * Keys for the saved-state bundle; onSaveInstanceState writes them and loadData reads them
     * back, so both sides must use the same key.
     */
    private final String keyId = "id";
    private final String keyInfo = "info";
    private final String keySupports = "supports";
    private final String keyNext = "next";

    private final int pageSize = 10;


    @Bind(R.id.tool_bar) Toolbar barTool;
    @Bind(R.id.list) QSCSwapRecyclerView list;

    /**
     * Holds the list rows: the header items first, then one row per supporter.
     */
    final EditorCallback adapter;

    @Bind(R.id.back) TextView txtBack;
    @Bind(R.id.record) TextView txtRecord;
    /**
     * One listener serves both buttons and tells them apart by comparing the clicked view with the
     * bound fields.
     */
    private final View.OnClickListener clickListener;

    /**
     * orderId comes from the intent URI or the saved bundle. successBean stays null until the
     * first page arrives. An empty nextCursor means there are no more pages.
     */
    String orderId;
    GroupDonateSupportSuccessBean successBean;
    String nextCursor;

    GroupDonateSupportSuccessPresenter presenter;
    /**
     * Mirrors the supporter rows so they can be parcelled. It is cleared on refresh and appended
     * to on load-more.
     */
    final ArrayList<GroupDonateSupportBean> supports;

    /**
     * Runs before onCreate, so the fields that ButterKnife binds are still null here. The listener
     * reads txtBack and txtRecord only at click time, after binding.
     */
    public GroupDonateSupportSuccessActivity() {
        presenter = new GroupDonateSupportSuccessPresenter(this);
        supports = new ArrayList<>();
        adapter = new EditorCallback<>(new DefaultItemHolder());
        clickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v == txtBack) {
                    finish();
                } else if (v == txtRecord) {

                    // 跳转到记录页
                    Uri uri = ApiUrls.GROUP_DONATE_URI.buildUpon()
                            .appendQueryParameter("target", String.valueOf(1))
                            .build();
                    // Opens GROUP_DONATE_URI with target=1 through UriRouter, passing
                    // FLAG_ACTIVITY_CLEAR_TOP and RESULT_CANCELED.
                    UriRouter.openUri(v.getContext(),
                            uri,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Activity.RESULT_CANCELED);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_donate_support_success);
        // Must run before initViews and loadData, because both use the bound fields.
        ButterKnife.bind(this);
        // Sets orderId before loadData, which sends it to the presenter on a fresh start.
        parseIntent(getIntent());
        initViews();

        loadData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // successBean may still be null here; loadData treats a null info entry as a fresh start
        // and reloads.
        outState.putString(keyId, orderId);
        outState.putParcelable(keyInfo, successBean);
        outState.putString(keyNext, nextCursor);
        outState.putParcelableArrayList(keySupports, supports);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Needs a non-null successBean with mySuppport set. It returns two items: the user header and
     * the supporter count, with $1 in the template replaced by presonCount.
     */
    private List<EditorItem> buildHeaderItems() {
        List<EditorItem> items = new LinkedList<>();
        // 头像和自己赞赏金额
        items.add(UserHeaderItem.create(GroupDonateSupportSuccessActivity.this,
                0,
                buildThankText(successBean.mySuppport.nickname, successBean.mySuppport.money),
                successBean.mySuppport.avatarUrl));
        // 打赏人数
        items.add(SupportCountItem.create(this,
                10,
                10,
                getString(R.string.group_donate_support_count_template)
                        .replace("$1", String.valueOf(successBean.presonCount))));

        return items;
    }

    private void parseIntent(Intent intent) {
        // 解析意图
        final Uri data = intent.getData();
        if (data != null) {
            // With no URI data, orderId stays null.
            orderId = data.getQueryParameter("order_id");
        }
    }

    private void loadData(Bundle savedInstanceState) {
        // A fresh start, or a restore saved before the first page arrived, calls the presenter;
        // otherwise a restore rebuilds the rows from the bundle without a request.
        if (savedInstanceState == null || savedInstanceState.getParcelable(keyInfo) == null) {
            // 新创建的，加载数据
            nextCursor = null;

            showLoading();
            // true requests a refresh, so onLoadResult clears the list and builds the header.
            presenter.load(true, orderId, null);
        } else {
            orderId = savedInstanceState.getString(keyId);
            successBean = savedInstanceState.getParcelable(keyInfo);
            nextCursor = savedInstanceState.getString(keyNext);
            final ArrayList<GroupDonateSupportBean> list =
                    savedInstanceState.getParcelableArrayList(keySupports);
            supports.addAll(list);

            // 构建adapter
            final List<EditorItem> items = buildHeaderItems();
            for (GroupDonateSupportBean t: supports) {
                // Restored rows pass the saved avatar URL, like rows built in onLoadResult.
                items.add(SupportItemData.create(0, t.avatarUrl,
                        buildItemInfoText(t.nickname, t.money),
                        t.content, t.updateAt));
            }

            adapter.setItems(items);
            // Keeps load-more off when the restored cursor is empty, as onLoadResult does after
            // the last page.
            if (TextUtils.isEmpty(nextCursor)) {
                this.list.setLoadMoreEnabled(false);
            }
        }
    }

    private void initToolbar() {
        barTool.setTitle(R.string.group_donate_support_success_title);
        setSupportActionBar(barTool);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    private void initViews() {
        initToolbar();
        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);
        list.setAdapter(adapter);

        txtBack.setOnClickListener(clickListener);
        txtRecord.setOnClickListener(clickListener);
    }

    /**
     * Replaces $1 with who and $2 with role; the caller passes the money amount as role. first is
     * one past the first char with code 10, or 0 if there is none. From first to the end the text
     * is drawn small. From first up to one char before the last occurrence of role it is also
     * drawn gray.
     */
    private CharSequence buildThankText(final String who, final String role) {
        final Resources resources = getResources();
        final Resources.Theme theme = getTheme();
        // 根据内容、颜色和字体大小进行设置
        final String content = resources.getString(R.string.group_donate_header_explain_thank_template)
                .replace("$1", who).replace("$2", role);

        final int first = content.indexOf(10) + 1;
        final int secondIndex = content.lastIndexOf(role);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        stringBuilder.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_small)), first, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.common_text_gray, theme)), first, secondIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Fills the template with who and money and styles it from the first space onward. For
     * example, with content "Ann 5.00", first = 3 and secondIndex = 4. The range [3,8) is drawn
     * small and gray, then [4,8) is recoloured red over "5.00".
     */
    private CharSequence buildItemInfoText(final String who, final String money) {
        final Resources resources = getResources();
        final Resources.Theme theme = getTheme();
        final String content = resources.getString(R.string.group_donate_support_success_item_info_template)
                .replace("$1", who).replace("$2", money);

        final int first = content.indexOf(' ');
        final int secondIndex = content.lastIndexOf(money);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        stringBuilder.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_small)), first, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.common_text_gray, theme)), first, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.red_text_color, theme)), secondIndex, secondIndex + money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * When refresh is true, the rows and supports are replaced and the header is rebuilt from the
     * new bean; otherwise the current rows are copied and new supporters are appended. A null
     * output leaves the rows and nextCursor unchanged.
     */
    void onLoadResult(boolean refresh, GroupDonateSupportSuccessOutput output, String next) {
        if (output != null) {
            final List<EditorItem> items = new LinkedList<>();
            if (refresh) {
                adapter.clear();
                supports.clear();

                successBean = output.toGroupDonateSupportSuccessBean();
                items.addAll(buildHeaderItems());

                // 刷新项目列表events
                EventBus.getDefault().post(new GroupDonateRefreshEvent(successBean.donateProjectId));
            } else {
                // 获取当前的列表
                items.addAll(adapter.getItems());
            }
            for (GroupDonateSupportSuccessItemOutput t: output.supports) {
                final GroupDonateSupportBean b = t.toGroupDonateSupportBean();
                supports.add(b);

                // 需要加载头像
                items.add(SupportItemData.create(0, b.avatarUrl,
                        buildItemInfoText(b.nickname, b.money),
                        b.content, b.updateAt));
            }

            // Sets the whole list at once, header included, because on refresh the adapter was
            // cleared above.
            adapter.setItems(items);
            nextCursor = next;
        }

        // Runs on every result, including a null output, so the loading indicators always stop.
        finishLoading();
        // Uses the next argument rather than nextCursor, so an empty next disables load-more even
        // when output is null.
        if (TextUtils.isEmpty(next)) {
            list.setLoadMoreEnabled(false);
        }
    }

    void finishLoading() {
        // 完成加载，停止刷新
        hideLoading();
        list.stopLoading();
    }

    /**
     * Sends the same load-more request as onLoadMore.
     */
    @Override
    public void i() {
        // 加载更多
        presenter.load(false, orderId, nextCursor);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        presenter.load(false, orderId, nextCursor);
    }

    @Override
    public void onRefresh() {
        nextCursor = null;
        list.setLoadMoreEnabled(true);
        presenter.load(true, orderId, nextCursor);
    }
}
