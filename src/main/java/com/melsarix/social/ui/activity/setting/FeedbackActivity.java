/*
 * Lets the user write feedback text, attach up to eight images and submit the text through a
 * presenter. onCreate binds the views, then builds the toolbar, the three-column image grid and
 * the presenter, in that order. In the grid, the add tile opens a photo picker with request code 1
 * and an image tap opens a preview with request code 2. onActivityResult reads both results back
 * into the shared adapter. The presenter's result callbacks, showImageUploaded and showError, add
 * or drop the matching adapter entry.
 */
package com.melsarix.social.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.interaction.setting.feedback.FeedbackPresenter;
import com.melsarix.social.interaction.setting.feedback.FeedbackPresenterImpl;
import com.melsarix.social.interaction.setting.feedback.FeedbackView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.upload.UploadImageAdapter;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared image list for the grid; the picker result, the preview result and the result
     * callbacks all change it.
     */
    private UploadImageAdapter photoAdapter;

    /**
     * Held as the FeedbackView interface; it is created in initPresenter and released in
     * onDestroy.
     */
    private FeedbackPresenter feedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_feedback);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit) {
            String description = etDescription.getText().toString();
            // Text made only of whitespace counts as empty, so nothing is sent and only the
            // message appears.
            if (description.trim().isEmpty()) {
                showMessage("反馈的内容不能为空");
            } else {
                feedbackPresenter.submitFeedback(description);
            }
        }
        // The base handling and the menu tracking run for every item, whether or not anything was
        // submitted.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
            // request code 2: photo preview, may report a deleted image
            if (requestCode == 2) {
                // The default of -1 means the preview reported no removal, so the adapter is left
                // alone.
                int deletePosition = data.getIntExtra("deletePosition", -1);
                if (deletePosition != -1) {
                    photoAdapter.removeImage(deletePosition);
                }
            }
            // request code 1: photo picker
            if (requestCode == 1) {
                ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                UploadImageBean imageBean;
                // Each selected path becomes a new adapter entry and is also passed to the
                // presenter's showToast.
                for (String path : paths) {
                    imageBean = new UploadImageBean(path);
                    photoAdapter.addImage(imageBean);
                    feedbackPresenter.uploadImage(path);
                }
            }
        }
    }

    @Override
    public void onImageUploaded(String path) {
        // FeedbackResultView callback; the reported path is inserted into the grid as a new entry.
        photoAdapter.updateImageByPath(new UploadImageBean(path));
    }

    @Override
    public void onImageUploadFailed(String path) {
        // On a failed result, the entry with that path is taken out of the grid.
        photoAdapter.removeImageByPath(path);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("意见反馈");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        photoAdapter = new UploadImageAdapter(this);
        photoAdapter.setActionListener(new UploadImageAdapter.ImageActionListener() {
            @Override
            public void onImageClick(View v, int position) {
                Bundle bundle = new Bundle();
                // Only successfully uploaded images go to the preview, along with the tapped
                // position.
                bundle.putParcelableArrayList("imageBeans", photoAdapter.getSuccessImages());
                bundle.putInt("position", position);
                UriRouter.startActivityForResult(FeedbackActivity.this, PhotoActivity.class, 2, bundle);
            }

            @Override
            public void onAddClick() {
                Bundle bundle = new Bundle();
                // The picker may return only as many photos as the eight-image limit still allows:
                // with 3 images already shown, MAX_COUNT is 5.
                bundle.putInt("MAX_COUNT", 8 - photoAdapter.getImageCount());
                bundle.putBoolean("SHOW_CAMERA", true);
                UriRouter.startActivityForResult(FeedbackActivity.this, PhotoPickerActivity.class, 1, bundle);
            }

            @Override
            public void onRetryClick(UploadImageBean imageBean) {
            }
        });
        photoAdapter.setMaxCount(8);
        recyclerView.setAdapter(photoAdapter);
    }

    protected void initPresenter() {
        // The activity serves as both the context and the result view of the presenter.
        feedbackPresenter = new FeedbackPresenterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown runs.
        feedbackPresenter.onDestroy();
        super.onDestroy();
    }
}
