/*
 * Screen where the user writes a complaint, attaches images and submits it through a presenter.
 * onCreate inflates the layout, binds the views, configures the toolbar and the upload view, then
 * creates ComplainPresenterImpl and hands it the launching intent. The commit menu item triggers
 * submitComplain, which checks the text and the upload view's state. It then builds a ComplainBean
 * from the text and the uploaded image URLs and passes it to the presenter. The presenter side can
 * toggle the commit item through setCommitEnabled, and activity results are routed to the upload
 * view.
 */
package com.melsarix.social.trade.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交投诉申诉
 */
public class ComplainActivity extends BaseActivity implements ComplainView {

    //presenter
    private ComplainPresenter presenter;

    //views
    @Bind(R.id.et_appeal_reason_content) EditText etAppealReasonContent;
    @Bind(R.id.v_upload_image) UploadImageView uploadImageView;
    @Bind(R.id.toolbar) Toolbar toolbar;

    //menu item
    private MenuItem commitMenuItem;

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// 初始化 ////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complain);
        // Binding must follow setContentView and come before the init calls, which dereference the
        // bound views.
        ButterKnife.bind(this);
        initToolbar();
        initUploadImageView();
        initPresenter();

    }

    private void initPresenter() {
        presenter = new ComplainPresenterImpl(this, this);
        presenter.initData(getIntent());
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.order_detail_complain);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void initUploadImageView() {
        uploadImageView.setActivity(this);
        // Caps attachments at eight images.
        uploadImageView.setMaxCount(8);
        uploadImageView.setDefaultAddImage(R.mipmap.icon_upload_complain_image);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// menu //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The commit item always reports handled, whether or not the checks let the complaint
        // through; every other item goes to the superclass.
        if (item.getItemId() == R.id.commit) {
            submitComplain();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// 业务 ////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    private void submitComplain() {

        // The emptiness check uses the untrimmed text, so whitespace-only input passes it, while
        // the length check below trims first. For example, 199 characters plus five trailing
        // spaces is 204 raw but 199 trimmed, so it is accepted and all 204 characters are stored
        // in content.
        if (TextUtils.isEmpty(etAppealReasonContent.getText().toString())) {
            showToast(getString(R.string.error_complain_empty));
        } else if (etAppealReasonContent.getText().toString().trim().length() > 200) {
            showToast(getString(R.string.error_complain_too_long));
        } else if (!uploadImageView.isFull()) {
            showToast("正在上传图片中，请稍等...");
        } else {
            ComplainBean complainBean = new ComplainBean();
            complainBean.content = etAppealReasonContent.getText().toString();
            // With no images, the images field stays null rather than an empty list; orderNo is
            // not set here.
            if (uploadImageView.getAdapterList().size() != 0) {
                List<CommonCoverBean> coverBeanList = new ArrayList<>();
                for (ImageBean imageBean : uploadImageView.getAdapterList()) {
                    coverBeanList.add(new CommonCoverBean(imageBean.imageUrl));
                }
                complainBean.images = coverBeanList;
            }
            presenter.submit(complainBean);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// view //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setCommitEnabled(boolean enable) {
        // commitMenuItem is assigned only in onCreateOptionsMenu, so calling this before the menu
        // exists dereferences null.
        commitMenuItem.setEnabled(enable);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////// sys method //////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request or result code; the upload view decides
        // what applies to it.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown; it is assigned in
        // onCreate, so it is non-null here once creation has completed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
