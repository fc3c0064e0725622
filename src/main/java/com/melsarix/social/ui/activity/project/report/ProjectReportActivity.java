/*
 * Collects a project report: a name, a card number, free text and uploaded images. onCreate binds
 * the views, sets up the toolbar and the image uploader, builds a ReportPresenter from the intent,
 * and shows a notice dialog. The presenter drives the view through setSubmitEnabled and
 * setCertifyRequired. Tapping the confirm menu item runs submitReport, which passes the form to
 * the presenter. Picker results go to uploadImageView, and every onResume asks the presenter to
 * retry.
 */
package com.melsarix.social.ui.activity.project.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.project.report.ReportPresenter;
import com.melsarix.social.interaction.project.report.ReportStateView;
import com.melsarix.social.interaction.project.report.ReportView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目举报
 */
public class ProjectReportActivity extends BaseActivity implements ReportStateView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_report_name)
    EditText etReportName;
    @Bind(R.id.et_report_card)
    EditText etReportCard;
    @Bind(R.id.et_report_content)
    EditText etReportContent;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.ll_certify_container)
    View llCertifyContainer;
    private ReportView presenter;

    private MenuItem sureMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created here, so it is never null by the time onResume calls retry.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_report);
        ButterKnife.bind(this);
        initToolbar();
        initUploadView();
        initPresenter();
        showReportDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are always forwarded, whatever the request code, and uploadImageView decides
        // which ones it handles.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    private void initToolbar() {
        toolbar.setTitle("项目举报");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void initUploadView() {
        // The upload view gets this activity, so it can start its own activities; their results
        // come back through onActivityResult.
        uploadImageView.setActivity(this);
    }

    private void initPresenter() {
        presenter = new ReportPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void showReportDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setShortStyle(false);
        builder.setTitleRes(R.string.project_report_dialog_title);
        builder.setMessageRes(R.string.project_report_dialog_content);
        builder.setPositiveButtonRes(R.string.project_report_dialog_ok, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button only closes the notice and records the click; the form stays
                // open.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.project_report, menu);
        // sureMenuItem is kept so setSubmitEnabled can toggle the confirm item later.
        sureMenuItem = menu.findItem(R.id.report_sure);
        return super.onCreateOptionsMenu(menu);
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item is tracked and consumed here with true. Every other item goes to super,
        // and is then tracked with the same helper.
        if (item.getItemId() == R.id.report_sure) {
            submitReport();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return ret;
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        // sureMenuItem is only set once onCreateOptionsMenu has run.
        sureMenuItem.setEnabled(enable);
    }

    @Override
    public void setCertifyRequired(boolean required) {
        // GONE removes the certification block from layout entirely, so no empty space is left.
        llCertifyContainer.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        // retry runs on every resume, including the first one right after onCreate.
        presenter.retry();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private void submitReport() {
        // Submitting is refused while any image is still uploading, and a message is shown
        // instead.
        if (!uploadImageView.isFull()) {
            showMessage("正在上传图片中，请稍等...");
            return;
        }
        ArrayList<ImageBean> list = uploadImageView.getAdapterList();
        List<String> images = null;
        // With no images, images stays null rather than an empty list. Two uploaded images give a
        // list of their two imageUrl values, in adapter order.
        if (!list.isEmpty()) {
            images = new ArrayList<>();
            for (ImageBean bean : list) {
                images.add(bean.imageUrl);
            }
        }
        // The text fields are passed as typed, with no trimming or checks here.
        presenter.submitReport(etReportName.getText().toString(), etReportCard.getText().toString(), etReportContent.getText().toString(), images);
    }
}
