/*
 * Lets the user write a project update with up to nine images and submit it after confirming.
 * onCreate binds the views, then sets up the toolbar, the character counter and the image-change
 * listener, then creates a DynamicPostPresenter that reads the Intent and is given the
 * default-image view and the upload view to manage. Typing updates the counter and enables the
 * commit menu item. Submitting checks the text length and the upload state and asks for
 * confirmation before calling presenter.publish. Picker results and saved instance state are
 * passed through to UploadImageView.
 */
package com.melsarix.social.ui.activity.project;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.project.dynamic.DynamicPostPresenter;
import com.melsarix.social.interaction.project.dynamic.DynamicPostResultView;
import com.melsarix.social.interaction.project.dynamic.DynamicPostView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.upload.ImageUploadAdapter.ImageListChangeListener;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.CommonDialog;

import java.util.List;

public class PublishProjectDynamicActivity extends BaseActivity implements DynamicPostResultView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_update_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.iv_default_img)
    ImageView ivDefaultImg;
    @BindView(R.id.v_upload_image)
    UploadImageView uploadImageView;

    /**
     * Null until onCreateOptionsMenu runs, which can come after the text watcher is installed, so
     * the watcher checks it before use.
     */
    MenuItem commitMenuItem;

    private DynamicPostView presenter;

    private void initPresenter() {
        presenter = new DynamicPostPresenter(this, this);
        presenter.handleIntent(getIntent());
        presenter.bindViews(ivDefaultImg, uploadImageView);
        presenter.showPreview();
        presenter.checkVideo();
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.update_dynamic_state);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        uploadImageView.setMaxCount(9);
        uploadImageView.setDefaultAddImage(R.mipmap.bg_pic_nine);
        tvNumber.setText(getString(R.string.project_dynamic_count, 0));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter starts at 0 and is rewritten with the current length after each
                // edit; for example, 12 typed characters show 12 and enable the commit item, and
                // clearing the text disables it.
                tvNumber.setText(getString(R.string.project_dynamic_count, (s != null) ? s.length() : 0));
                if (s != null) {
                    if (commitMenuItem != null) {
                        commitMenuItem.setEnabled(s.length() > 0);
                    }
                }
            }
        });
        uploadImageView.setActivity(this);

        uploadImageView.setOnDataChangeListener(new ImageListChangeListener() {
            @Override
            public void onImagesChanged(List<ImageBean> selectImgPathList) {

                // A null or empty list means no images remain, so the presenter falls back to the
                // preview; one or more images switch it to the upload display.
                if (selectImgPathList == null || selectImgPathList.size() == 0) {//没有上传，显示默认图片
                    presenter.showPreview();

                } else {//非默认
                    presenter.showUploadImage();
                }
            }
        });
    }

    @Override
    public void setPublishEnabled(boolean enabled) {
        commitMenuItem.setEnabled(enabled);
    }

    @Override
    public void finishPublish() {
        // Only records RESULT_OK for the activity that started this one.
        setResult(RESULT_OK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to uploadImageView except one with request code 100 that carries data.
        // Code 100 with null data is still forwarded, and any other code is forwarded whatever its
        // data.
        if (requestCode != 100 || data == null) {
            uploadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.iv_default_img})
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_default_img) {// 图片

            // Asks the picker only for the free slots; with a limit of 9 and 3 images already
            // listed, count is 6.
            int count = uploadImageView.getmMaxNum() - uploadImageView.getAdapterListSize();
            uploadImageView.openPhotoPicker(count, uploadImageView.getId());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dynamic);
        ButterKnife.bind(this);
        // Both init steps read bound fields, so ButterKnife.bind comes first; initPresenter then
        // hands the already-bound image views to the presenter.
        initViews();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        // Kept so the text watcher and setPublishEnabled can toggle it later.
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit) {
            String content = etContent.getText().toString();
            // Content must be non-empty and longer than 10 characters: 10 characters are rejected
            // and 11 pass. Both rejections consume the event without publishing.
            if (TextUtils.isEmpty(content)) {
                showMessage("请填写更新动态内容");
                return true;
            } else if (content.length() <= 10) {
                showMessage("更新动态内容需大于10字");
                return true;
            }

            // When uploadImageView.isFull() is false, only the img_uploading message appears.
            // Otherwise a confirmation dialog opens, and its positive button publishes.
            if (!uploadImageView.isFull()) {
                showMessage(getString(R.string.img_uploading));
            } else {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(getString(R.string.update_confirm_tip));
                builder.setNegativeButton(R.string.order_refund_dialog_negtive, null);
                builder.setPositiveButton(R.string.app_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The text and image list are read when the user confirms; the third
                        // publish argument is null on this path.
                        presenter.publish(etContent.getText().toString(), uploadImageView.getAdapterList(), null);
                    }
                });
                builder.create().show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The upload grid restores its images from the same Bundle it wrote to in
        // onSaveInstanceState, before the superclass restores the rest.
        uploadImageView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        uploadImageView.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
