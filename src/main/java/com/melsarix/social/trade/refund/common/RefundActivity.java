/*
 * Lets a buyer request a new refund or edit an existing one by packing a spinner-chosen reason, an
 * explanation of at most 200 characters, the displayed amount and up to three images into a
 * RefundRequestBean. The presenter is created last from the launching Intent and fills the spinner
 * options and the amount through RefundView. Through isModify it decides both how strictly the
 * form is checked and whether submission calls updateRefund or requestRefund. The commit item
 * toggling, the forwarding of image-picker results and the release of the presenter in onDestroy
 * match the appeal page.
 */
package com.melsarix.social.trade.refund.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.library.widget.views.NiceSpinner;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款
 */
public class RefundActivity extends BaseActivity implements RefundView {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.et_refund_reason) EditText etRefundReason;
    @Bind(R.id.tv_refund_money) TextView tvRefundMoney;
    @Bind(R.id.et_refund_reason_content) EditText etRefundReasonContent;
    @Bind(R.id.v_upload_image) UploadImageView uploadImageView;
    @Bind(R.id.spinner) NiceSpinner spinner;

    private RefundPresenter presenter;
    /**
     * Assigned in onCreateOptionsMenu; setCommitEnabled relies on it being set.
     */
    private MenuItem commitMenuItem;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_refund);
        ButterKnife.bind(this);

        initToolbar();
        initUploadImageView();

        initPresenter();
    }

    private void initPresenter() {
        presenter = new RefundPresenterImpl(this, this);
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

    @Override public void setReasonOptions(List<String> items) {
        // Passes the reason list to NiceSpinner through attachDataSource; submitRefund later reads the
        // selected text back from the spinner.
        spinner.attachDataSource(items);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        boolean result;
        // Only the commit item triggers submitRefund; everything else, including up navigation,
        // goes to the base class, with both outcomes reported to VdsAgent.
        if (item.getItemId() == R.id.commit) {
            submitRefund();
            result = true;
            VdsAgent.handleClickResult(new Boolean(true));
        } else {
            result = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(result));
        }
        return result;
    }

    private void submitRefund() {
        // The explanation is required only when editing, so a new request may leave it empty, but
        // the 200-character limit below applies in both modes.
        if (presenter.isModify()) {
            if (TextUtils.isEmpty(etRefundReasonContent.getText().toString())) {
                showMessage("退款原因不能为空");
                return;
            }
        }
        if (etRefundReasonContent.getText().toString().length() > 200) {
            showMessage("退款说明不能超过200个字符");
            return;
        }
        if (!uploadImageView.isFull()) {
            showMessage("正在上传图片中，请稍等...");
            return;
        }
        RefundRequestBean bean = new RefundRequestBean();
        // amount is read from the TextView the presenter filled via setRefundAmount, not typed by
        // the user.
        bean.reason = spinner.getText().toString();
        bean.content = etRefundReasonContent.getText().toString();
        bean.amount = tvRefundMoney.getText().toString();

        // images stays null when no image was added.
        if (uploadImageView.getAdapterList().size() != 0) {
            List<CommonCoverBean> items = new ArrayList<>();
            for (ImageBean imageBean : uploadImageView.getAdapterList()) {
                items.add(new CommonCoverBean(imageBean.imageUrl));
            }
            bean.images = items;
        }

        // Uses the same flag as the validation above: editing updates the existing refund,
        // otherwise a new one is requested.
        if (presenter.isModify()) {
            presenter.updateRefund(bean);
        } else {
            presenter.requestRefund(bean);
        }
    }

    @Override public void setRefundAmount(String text) {
        tvRefundMoney.setText(text);
    }

    @Override public void setCommitEnabled(boolean b) {
        commitMenuItem.setEnabled(b);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result reaches UploadImageView first, including one that then closes the page.
        uploadImageView.onActivityResult(requestCode, resultCode, data);

        // A result with request code 103 is reported to the caller as RESULT_OK and the page
        // closes, whatever resultCode was.
        if (requestCode == 103) {
            setResult(RESULT_OK);
            finishView();
        }
    }

    @Override protected void onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
