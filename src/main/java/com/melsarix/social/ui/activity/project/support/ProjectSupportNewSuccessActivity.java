/*
 * Shows the page after a successful support as a list of cards from SupportSuccessPresenterImpl,
 * and offers sharing and navigation. onCreate sets up the adapter first, then the presenter, which
 * reads the intent and loads the success cards. The share dialog comes last because its arguments
 * need the uuid the presenter took from the intent. Card taps open each card's uri. refreshPage
 * reopens the project page only when the launch template is "love".
 */
package com.melsarix.social.ui.activity.project.support;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.interaction.projectsupport.view.SupportShareView;
import com.melsarix.social.interaction.projectsupport.view.SupportSuccessPresenter;
import com.melsarix.social.interaction.projectsupport.view.SupportSuccessPresenterImpl;
import com.melsarix.social.interaction.projectsupport.view.SupportSuccessView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.share.ShareDialog;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class ProjectSupportNewSuccessActivity extends BaseActivity implements SupportSuccessView, SupportShareView {

    private SupportSuccessPresenter presenter;
    private CardAdapter adapter;

    private ShareDialog shareDialog;
    private String template;

    /**
     * Prepares the shared ShareDialog once with the uuid, a "success" marker and this page's id.
     * onClickShare later only calls show().
     */
    private void initShare() {
        shareDialog = ShareDialog.getInstance();

        Bundle args = new Bundle();
        args.putString("uuid", presenter.getUuid());
        args.putString("success", "success");
        args.putInt("page_id", PageIdMapper.getInstance().getPageId(ProjectSupportNewSuccessActivity.class.getName()));
        shareDialog.prepare(args, this.getSupportFragmentManager());
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private void initPresenter() {
        presenter = new SupportSuccessPresenterImpl(this, this);
        presenter.parseIntent(getIntent());
        // The template extra is read here and used only by refreshPage to choose a destination.
        template = getIntent().getStringExtra("template");
        presenter.loadSuccessCards();
        // The recommendations under the result (their header's action only loads another batch).
        presenter.loadRecommendCards();
    }

    private void initView() {
        setToolbarText("支持项目成功");
        adapter = new CardAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showCards(List<BaseCard> data) {
        // Replaces the whole list, so each load shows only the latest cards.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void refreshPage() {
        Uri.Builder builder = null;
        // Only the "love" template maps to a page. Any other value leaves builder null, and the
        // method returns without navigating.
        if ("love".equals(template)) {
            builder = ApiUrls.Page.LOVE_PROJECT.buildUpon();
        }
        if (null == builder) {
            return;
        }

        // The presenter's uuid is appended as the final path segment of the love project page Uri.
        Uri uri = builder.appendPath(presenter.getUuid()).build();
        PageRouter.openUri(this, uri);
    }

    @Override
    public void netErrorReload() {
        presenter.loadSuccessCards();
    }

    @Override
    public void onActionChange() {
        this.presenter.loadRecommendCards();
    }

    @Override
    public void onClickShare() {
        this.shareDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        ButterKnife.bind(this);
        // initView must run before initPresenter so the adapter exists when showCards is called,
        // and initShare must follow initPresenter because it reads presenter.getUuid().
        initView();
        initPresenter();
        initShare();
    }

    @Override
    protected void onDestroy() {
        // The share dialog is dismissed before the presenter is destroyed and before the base
        // teardown.
        this.shareDialog.dismiss();
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemOnclick(int position) {
        // Cards without a uri do nothing when tapped. Otherwise the uri string is parsed and sent
        // to PageRouter.
        if (TextUtils.isEmpty(adapter.getItem(position).uri)) {
            return;
        }
        PageRouter.openUri(this, Uri.parse(adapter.getItem(position).uri));
    }
}
