/*
 * Collects a buyer's appeal, made of a reason text of 1 to 200 characters and up to three uploaded
 * proof images, and hands it to AppealPresenter as an AppealBean. onCreate binds views and sets up
 * the toolbar and upload view, and only then creates the presenter, which reads the launching
 * Intent. The presenter drives the page back through AppealView: it toggles the commit menu item
 * and shows the submitted dialog, whose button closes the page. Image-picker results reach
 * UploadImageView through onActivityResult, and the presenter is released in onDestroy.
 */
package com.melsarix.social.trade.refund.buyer.appeal;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.melsarix.social.util.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity implements AppealView {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.et_appeal_reason_content) EditText etAppealReasonContent;
    @Bind(R.id.v_upload_image) UploadImageView uploadImageView;

    private AppealPresenter presenter;
    /**
     * Set in onCreateOptionsMenu; setCommitEnabled depends on it, so that call needs the menu to
     * exist first.
     */
    private MenuItem commitMenuItem;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);

        initToolbar();
        initUploadImageView();

        // Runs after binding and view setup, so any view calls made from initData find bound
        // views.
        initPresenter();
    }
    private void initPresenter() {
        presenter = new AppealPresenterImpl(this, this);
        presenter.initData(getIntent());
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.activity_request_refund));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void initUploadImageView() {
        uploadImageView.setActivity(this);
        uploadImageView.setMaxCount(3);
        uploadImageView.setDefaultAddImage(R.mipmap.ic_publish_upload_pic_no_num);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        boolean result;
        // Only the commit item is handled here; other items, including home-as-up, go to the base
        // class, and both branches report the outcome to VdsAgent.
        if (item.getItemId() == R.id.commit) {
            submitAppeal();
            result = true;
            VdsAgent.handleClickResult(new Boolean(true));
        } else {
            result = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(result));
        }
        return result;
    }

    private void submitAppeal() {
        // The checks run in order: empty text, more than 200 characters, then uploads still
        // pending. The first one that fails shows a message and returns without reaching the
        // presenter, so a 201-character reason never gets to the upload check.
        if (TextUtils.isEmpty(etAppealReasonContent.getText().toString())) {
            showMessage("申诉理由不能为空");
            return;
        } else if (etAppealReasonContent.getText().toString().length() > 200) {
            showMessage("申诉理由不能超过200个字符");
            return;
        }
        if (!uploadImageView.isFull()) {
            showMessage("正在上传图片中，请稍等...");
            return;
        }
        AppealBean bean = new AppealBean();
        bean.content = etAppealReasonContent.getText().toString();

        // images is left null rather than an empty list when nothing was added, and each uploaded
        // image contributes only its url.
        if (uploadImageView.getAdapterList().size() != 0) {
            List<CommonCoverBean> items = new ArrayList<>();
            for (ImageBean imageBean : uploadImageView.getAdapterList()) {
                items.add(new CommonCoverBean(imageBean.imageUrl));
            }
            bean.images = items;
        }
        presenter.submitAppeal(bean);
    }

    @Override public void setCommitEnabled(boolean enabled) {
        commitMenuItem.setEnabled(enabled);
    }

    @Override public void showSubmittedDialog() {
        CommonDialog dialog = new CommonDialog.Builder(this).setMessage("已提交客服处理，请耐心等待")
                .setButton(getString(R.string.project_detail_love_hospital_dialog_bt),
                        new DialogInterface.OnClickListener() {
                            @Override @Instrumented public void onClick(DialogInterface dialogInterface, int i) {
                                VdsAgent.onClick(this, dialogInterface, i);
                                AppealActivity.this.finishView();
                            }
                        }, 0, -3468785)
                .create();
        // A CommonDialog that is a Dialog is shown through VdsAgent.showDialog; any other kind
        // falls back to show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UploadImageView receives the images the user picked.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
