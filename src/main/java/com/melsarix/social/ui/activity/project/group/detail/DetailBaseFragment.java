/*
 * Base for the group donation detail screens. onCreate runs the subclass hooks in a fixed order:
 * initBeforeViews, createPresenter, then initData. initData fills donateDetail from the intent or
 * the saved state and turns it into editor items held by the shared adapter. onCreateView inflates
 * and binds the layout once, then calls initViews. Subclasses supply the layout id, the presenter
 * and intent parsing, and may extend createItems. onDestroy releases the items, unbinds the views
 * and detaches the presenter.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;
import com.melsarix.social.ui.activity.project.group.viewholder.DefaultItemHolder;
import com.melsarix.social.ui.activity.project.group.viewholder.ProgressItem;
import com.melsarix.social.ui.activity.project.group.viewholder.RelativeProjectItem;
import com.melsarix.social.ui.activity.project.group.viewholder.UserHeaderItem;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.TextUtil;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.util.helper.StatisticsUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 详情页面基类
 */
public abstract class DetailBaseFragment<P extends DetailPresenter> extends BaseFragment {

    /**
     * Filled by the generated binder during onCreateView, so it is still null while onCreate and
     * initData run.
     */
    @Bind(R.id.bar_tool)
    protected Toolbar barTool;
    @Bind(R.id.bottom_bar)
    protected View barBottom;

    /**
     * Must be assigned by the subclass in createPresenter during onCreate, because onDestroy calls
     * detach on it unconditionally.
     */
    protected P presenter;
    protected final String dataSourceKey = "dataSource";
    protected final String detailKey = "detail";

    /**
     * One adapter for the fragment's whole life; initData replaces its items and onDestroy
     * releases them.
     */
    protected final EditorCallback adapter = new EditorCallback(new DefaultItemHolder());
    /**
     * Source of the header, related project and progress items; createItems yields an empty list
     * while it is null.
     */
    protected GroupDonateBean donateDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These hooks run before any view exists, so overrides of initData and createItems cannot
        // use bound views such as barTool.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initBeforeViews();
        createPresenter();
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView is inflated and bound only once, so a later onCreateView on the same
        // instance returns the existing views without rebinding or calling initViews again.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // initData reads back only the detail and rebuilds the items from it; the item list is
        // still written under dataSourceKey, after prepareSave has been called on each item.
        outState.putParcelable(detailKey, donateDetail);
        final ArrayList<EditorItem> dataSource = adapter.getItems();
        for (EditorItem item: dataSource) {
            item.prepareSave();
        }
        outState.putParcelableArrayList(dataSourceKey, dataSource);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Items are released first, then the views are unbound, then the presenter is detached,
        // all before the base teardown.
        final List<EditorItem> items = adapter.getItems();
        for (EditorItem item: items) {
            item.release();
        }
        unbindViews();

        presenter.detach();
        super.onDestroy();
    }

    /**
     * Builds the items in display order. A user header is added only when the detail has a user,
     * and a related project row only when it has one. A progress row is always added. With no
     * detail the list is empty. The list is mutable so overrides can append to it.
     */
    protected List<EditorItem> createItems() {
        final List<EditorItem> items = new LinkedList<>();
        if (donateDetail != null) {
            if (donateDetail.user != null) {
                final EditorItem headItem = UserHeaderItem.create(getContext(), 0, buildHeaderText(donateDetail.title, donateDetail.detail), donateDetail.user.avatarUrl);
                items.add(headItem);
            }
            if (donateDetail.relativeProject != null) {
                final EditorItem relativeItem = RelativeProjectItem.create(0, donateDetail.relativeProject.coverUrl, donateDetail.relativeProject.title, donateDetail.relativeProject.relativeProjectId);
                items.add(relativeItem);
            }
            final EditorItem progressItem = ProgressItem.create(0, donateDetail.current, donateDetail.target);
            items.add(progressItem);
        }
        return items;
    }

    protected void initData(Bundle savedInstanceState) {
        // A fresh start reads the activity intent through the subclass's parseIntent. A restore
        // takes the detail saved by onSaveInstanceState instead and never touches the intent.
        if (savedInstanceState == null) {
            final FragmentActivity activity = getActivity();
            parseIntent(activity.getIntent());
        } else {
            donateDetail = savedInstanceState.getParcelable(detailKey);
        }
        // Items are rebuilt from donateDetail on both paths and replace whatever the adapter held
        // before.
        final List<EditorItem> items = createItems();
        adapter.setItems(items);
    }

    protected void setupToolbar() {
        final FragmentActivity activity = getActivity();
        // Only an AppCompatActivity host gets the toolbar installed as its action bar, with the up
        // button enabled; any other host leaves the toolbar untouched.
        if (activity != null && activity instanceof AppCompatActivity) {
            barTool.setTitle(R.string.group_donate_detail_title);

            final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(barTool);
            final ActionBar actionBar = appCompatActivity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    protected void initBeforeViews() {

    }

    /**
     * Runs from onCreateView right after binding, so barTool is set; overrides should call super
     * to keep the toolbar setup.
     */
    protected void initViews() {
        setupToolbar();
    }

    protected abstract void createPresenter();

    public abstract void parseIntent(Intent intent);

    protected abstract int getLayoutId();

    /**
     * Fills the template's literal $1 and $2 markers with the title and the proposal, using a
     * default text when the proposal is null or empty. Everything from the first newline to the
     * end is drawn in the smaller text size, so the template is expected to contain a newline. For
     * a result "Title\nBody" of length 10, the span covers indexes 5 to 10.
     */
    protected CharSequence buildHeaderText(final String title, final String proposal) {
        final Resources resources = getResources();

        final String proposalText = TextUtils.isEmpty(proposal) ? resources.getString(R.string.group_donate_header_explain_invite_detail_default) : proposal;
        final String format = resources.getString(R.string.group_donate_header_explain_invite_template)
                .replace("$1", title)
                .replace("$2", proposalText);

        final SpannableStringBuilder span = new SpannableStringBuilder(format);
        final AbsoluteSizeSpan contentSpan = new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_small));
        final int start = format.indexOf('\n');
        span.setSpan(contentSpan, start, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Delegates to UriRouter.openMessage with the given texts; no dialog is built in this
     * fragment.
     */
    public void showMessageDialog(String title, String subtitle, String confirm) {
        UriRouter.openMessage(getContext(), title, subtitle, confirm);
    }

    /**
     * Builds a dialog from layout_project_keyword_dialog with a transparent style, showing the
     * title formatted by TextUtil.formatKeyword.
     */
    public void showKeywordDialog(final String title) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_project_keyword_dialog,null);
        TextView messageText = (TextView) contentView.findViewById(R.id.message);
        Button negativeButton = (Button) contentView.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.TransparentStyle)
                .setView(contentView)
                .create();
        String keyword = TextUtil.formatKeyword(title);
        int wordIndex = keyword.indexOf("轻");
        // The marker character counts only when it sits within the last three characters. For
        // length 10, index 8 gives 11 > 10 and qualifies, while index 6 gives 9 and does not. In
        // that case the app string is inserted just before the marker and the text is rendered as
        // HTML; otherwise the formatted keyword is shown as plain text.
        if (wordIndex >= 0 && wordIndex + 3 > keyword.length()) {
            StringBuilder stringBuilderReal =new StringBuilder();
            stringBuilderReal.append(keyword.substring(0, wordIndex)).append(getString(R.string.share_project_keywords_app,"示例应用")).append(keyword.substring(wordIndex));
            messageText.setText(Html.fromHtml(stringBuilderReal.toString()));
        } else {
            messageText.setText(keyword);
        }
        // Cancel only dismisses the dialog; both button listeners report the click to VdsAgent
        // first.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Confirming dismisses the dialog and copies the raw title, not the formatted
                // keyword, to the clipboard. It then stores the title under "key" through
                // DeadlineReminder and records a statistics event.
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                ClipboardUtil.copyText(getContext(),title);
                DeadlineReminder.getInstance(getContext()).putString("key", title);
                StatisticsUtil.track(getContext());
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }
}
