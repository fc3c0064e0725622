/*
 * Lets the user write a follow-up appraisal with up to five uploaded images, above a list of
 * appraisal cards supplied by the presenter. The presenter is given the launching intent and
 * started, and it answers with showCards. The menu's appraise item checks the text and the image
 * uploads and hands an AppendAppraiseBean to presenter.submit. A successful submit comes back as
 * showAppraiseResult, which opens the appraise page for result with request code 110; that result
 * finishes this screen with RESULT_OK.
 */
package com.melsarix.social.trade.appraise.my.append;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.trade.appraise.CommonAppraiseAdapter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class AppendAppraiseActivity extends BaseActivity implements AppendAppraiseView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(com.melsarix.library.widget.R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;

    private AppendAppraisePresenter presenter;
    private CommonAppraiseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_appraise);
        // Views must be bound before initViews and initToolbar use them.
        ButterKnife.bind(this);
        initViews();
        initToolbar();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new AppendAppraisePresenterImpl(this, this);
        // handleIntent runs before start, so the intent is passed in before the presenter is
        // started.
        presenter.handleIntent(getIntent());
        presenter.start();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.comment_text_append));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        uploadImageView.setActivity(this);
        // Caps image picking at five images.
        uploadImageView.setMaxCount(5);
        uploadImageView.setDefaultAddImage(R.mipmap.upload_five_image_selector);
        adapter = new CommonAppraiseAdapter(this);
        adapter.setListener(new CommonAppraiseAdapter.AppraiseActionListener() {

            @Override
            public void onPhotoClick(View view, List<CommonCoverBean> images, int position) {
                UriRouter.openPhotoGallery(AppendAppraiseActivity.this, images, position);
            }

            @Override
            public void onSellerReply(int id, int position, String serverId, String rateId) {

            }

            @Override
            public void onTagSelected(String tag) {

            }

            @Override
            public void onOptionMoreClick(String rateId, boolean showAppraise) {

            }

            @Override
            public void onProjectClick(String projectId, String title) {
                UriRouter.openProjectDetail(AppendAppraiseActivity.this, projectId, title);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appraise, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.appraise:
                submitAppraise();
                VdsAgent.handleClickResult(Boolean.valueOf(true));
                return true;
            default:
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(Boolean.valueOf(handled));
                return handled;
        }
    }

    private void submitAppraise() {
        String content = etCommentContent.getText().toString();

        // Checks run in order: empty text stops first, then images still uploading. Either check
        // shows a toast and submits nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("追评内容不能为空");
            return;
        }
        if (!uploadImageView.isFull()) {
            showToast("正在上传图片中，请稍等...");
            return;
        }
        AppendAppraiseBean bean = new AppendAppraiseBean();
        bean.content = content;
        // Image urls are copied only when at least one image exists; with none, bean.images is
        // never assigned here.
        if (uploadImageView.getAdapterList().size() != 0) {
            bean.images = new ArrayList<>();
            for (ImageBean uploadImageBean : uploadImageView.getAdapterList()) {
                bean.images.add(uploadImageBean.imageUrl);
            }
        }

        presenter.submit(bean);
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        // A null or empty list leaves the current cards shown; otherwise the list is replaced as a
        // whole.
        if (cards != null && !cards.isEmpty()) {
            adapter.replaceCards(cards);
        }
    }

    @Override
    public void showAppraiseResult(String rateId) {
        // Puts "update", the rateId and -1 in the bundle, then opens the appraise page with
        // FLAG_ACTIVITY_CLEAR_TOP and request code 110, which onActivityResult waits for.
        Bundle bundle = UriRouter.buildBundle("update", rateId, -1);
        UriRouter.openUri(this,
                ApiUrls.APPRAISE.buildUpon().appendPath("appraise").build(),
                Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                110,
                bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the upload view first, so image picks it started are handled.
        // Request code 110 then ends this screen with RESULT_OK, whatever result code came back.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            setResult(RESULT_OK);
            finishView();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy tears the activity down.
        presenter.release();
        super.onDestroy();
    }
}
