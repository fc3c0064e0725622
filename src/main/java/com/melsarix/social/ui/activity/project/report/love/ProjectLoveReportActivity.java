/*
 * Collects a love-project report (real name, ID number, reason and uploaded images) and hands it
 * to ProjectReportPresenter. onCreate binds the views, sets up the toolbar and upload view, builds
 * the presenter from the launching intent, then shows a confirmation dialog whose cancel button
 * leaves through onComplete. The commit click checks the upload view, gathers image URLs and
 * passes the typed text to the presenter, which calls back setCertifyVisible to show or hide the
 * identity fields.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;

import java.util.ArrayList;
import java.util.List;

public class ProjectLoveReportActivity extends BaseActivity implements ProjectReportView {

    @BindView(R.id.et_report_name)
    EditText etReportName;

    @BindView(R.id.et_report_card)
    EditText etReportCard;

    @BindView(R.id.et_report_content)
    EditText etReportContent;

    @BindView(R.id.v_upload_image)
    UploadImageView uploadImageView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_certify_container)
    View llCertifyContainer;

    private ProjectReportPresenter presenter;

    @OnClick(R.id.tv_commit)
    void onCommit() {
        // Called through the debounced click listener wired up in the view binding.
        submitReport();
    }

    /**
     * 提交爱心举报
     */
    private void submitReport() {
        // 图片尚未全部上传完成时不能提交
        if (!uploadImageView.isFull()) {
            showMessage("正在上传图片中，请稍等...");

        } else {
            // Stays null when no images were added; the presenter treats null and an empty list
            // the same and clears the report's images.
            List<String> imageUrls = null;
            ArrayList<ImageBean> imageList = uploadImageView.getAdapterList();
            if (!imageList.isEmpty()) {
                imageUrls = new ArrayList<>();
                for (ImageBean imageBean : imageList) {
                    imageUrls.add(imageBean.imageUrl);
                }
            }
            // Name and card are always passed, but the presenter ignores them once the user's
            // stored certification has been applied.
            presenter.submitReport(etReportName.getText().toString(), etReportCard.getText().toString(),
                    etReportContent.getText().toString(), imageUrls);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_love_report);
        // Must run before initToolbar and initView, which use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // handleIntent may already call onComplete here if the intent carries no project uuid.
        initPresenter();
        showReportDialog();
    }

    /**
     * 进入页面时弹出的确认对话框，取消则关闭页面
     */
    private void showReportDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_project_love_report_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view)
                .setCancelable(false)
                .create();
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onComplete();
            }
        });
        dialog.show();
    }

    private void initPresenter() {
        presenter = new ProjectReportPresenterImpl(this, this);
        // Reads the project uuid and starts the certification lookup.
        presenter.handleIntent(getIntent());
    }

    private void initToolbar() {
        toolbar.setTitle("项目举报");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setCertifyVisible(boolean visible) {
        llCertifyContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume(); the presenter only acts here if its report bean is null.
        presenter.resume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    protected void initView() {
        // The upload view gets this activity, and onActivityResult below forwards every result to
        // it so its image picks are delivered.
        uploadImageView.setActivity(this);
        uploadImageView.setStyle("点击上传举报图片");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }
}
