/*
 * Screen for posting a project update: the user types text, attaches up to nine photos shown in a
 * three-column grid, and submits from the menu. The presenter handles photo picking and uploading.
 * It launches pickers through startPicker and reports back through onPhotoAdded and
 * onPhotoUpdated, while onActivityResult forwards picker results to it. PhotoAdapter holds the
 * photo list, which is read both when merging a selection and when submitting.
 */
package com.melsarix.social.ui.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.interaction.project.dynamic.ProjectDynamicPresenter;
import com.melsarix.social.interaction.project.dynamic.ProjectDynamicPresenterImpl;
import com.melsarix.social.interaction.project.dynamic.ProjectDynamicView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.photo.PhotoAdapter;

/**
 * 更新项目动态
 */
public class ProjectDynamicActivity extends BaseActivity implements ProjectDynamicView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_update_content)
    EditText etContent;
    @Bind(R.id.rv_upload_photo)
    RecyclerView rvUploadPhoto;

    ProjectDynamicPresenter presenter;
    PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dynamic);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        // initViews creates photoAdapter, so it must run before this call, or the listener would
        // be set on a null adapter.
        initAdapterListener();
    }

    private void initPresenter() {
        presenter = new ProjectDynamicPresenterImpl(this, this);
        // init runs after initViews, so any photo the presenter adds while reading the intent
        // finds the adapter ready.
        presenter.init(getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 must match the codes the presenter passes to startPicker.
        if (requestCode == 2) {
            // Code 2 needs both RESULT_OK and data, and the current photos go along so the
            // presenter can merge the new selection with them.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    presenter.handleSelectResult(data, photoAdapter.getPhotos());
                }
            }
        } else if (requestCode == 1) {
            // Code 1 checks only for data, so any result code that returns an intent is forwarded.
            if (data != null) {
                presenter.handlePhotoResult(data);
            }
        }
    }

    private void initAdapterListener() {
        photoAdapter.setListener(new PhotoItemListener(this));
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("更新动态");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        etContent.addTextChangedListener(new ContentTextWatcher(this));

        rvUploadPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this);
        // Nine photos in a three-column grid fill at most three rows.
        photoAdapter.setMaxCount(9);
        rvUploadPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void onPhotoUpdated(PhotoBean bean) {
        photoAdapter.updatePhoto(bean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void startPicker(Intent intent, int requestCode) {
        // Pickers launch from the activity so that their results come back through
        // onActivityResult above.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotoAdded(PhotoBean bean) {
        photoAdapter.addPhoto(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.next_step) {
            result = true;
            // Submitting is blocked until every photo has finished uploading, and the menu item
            // counts as handled either way.
            if (!photoAdapter.isAllUploaded()) {
                a_("图片正在上传");
            } else {
                // The text is sent as typed, including an empty string.
                presenter.submit(etContent.getText().toString(), photoAdapter.getPhotos());
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.destroy();
        super.onDestroy();
    }
}
