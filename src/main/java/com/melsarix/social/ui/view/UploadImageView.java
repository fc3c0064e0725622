/*
 * A vertical LinearLayout that shows picked images in a four-column grid, lets the user add more
 * through a photo picker, and uploads each one through ImageUploader while updating per-item
 * progress and status. The adapter holds the image list, and init wires its click, add and retry
 * actions to the preview screen, the picker and a re-upload. The host activity must call
 * setActivity before any picker, preview or setAddView call, and must forward onActivityResult,
 * which is filtered by the SOURCE_VIEW_ID extra. Upload callbacks hold this view weakly and post
 * their updates onto it. setAddView can add a placeholder that is shown while the list is empty.
 */
package com.melsarix.social.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.upload.ImageUploadAdapter;
import com.melsarix.social.util.PageRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadImageView extends LinearLayout {
    private Activity activity;
    private RecyclerView recyclerView;
    private ImageUploadAdapter adapter;
    private View addView;
    /**
     * This is the default cap. setMaxCount keeps it and the adapter's copy in step, and the picker
     * is asked only for the remainder.
     */
    private int maxCount = 8;
    /**
     * The outside listener is kept here so the listener installed by setAddView can forward
     * changes to it after taking the adapter's slot.
     */
    private ImageUploadAdapter.ImageListChangeListener dataChangeListener;

    public UploadImageView(Context context) {
        super(context);
        init();
    }

    public ImageUploadAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<ImageBean> getAdapterList() {
        return adapter.getUploadedImages();
    }

    public int getAdapterListSize() {
        return adapter.getImageSize();
    }

    public List<CommonCoverBean> getCommonCoverBeans() {
        return adapter.getUploadedCovers();
    }

    public int getmMaxNum() {
        return maxCount;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDefaultAddImage(int resource) {
        adapter.setBackground(resource);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        adapter.setMaxCount(maxCount);
    }

    public void setOnDataChangeListener(ImageUploadAdapter.ImageListChangeListener listener) {
        this.dataChangeListener = listener;
        // The listener is installed only when the adapter has none, so it never replaces the
        // visibility listener from setAddView. In that case it is still reached through that
        // listener's forwarding, so either call order works.
        if (listener != null && adapter.getChangeListener() == null) {
            adapter.setChangeListener(listener);
        }
    }

    public void setStyle(String styleStr) {
        setAddView(styleStr, null);
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(recyclerView, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Four columns by default; setAddView can swap in a different manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ImageUploadAdapter(getContext());
        // Copies the current cap into the new adapter; setMaxCount keeps both in step afterwards.
        adapter.setMaxCount(maxCount);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ImageUploadAdapter.ImageActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                openPhotoPreview(view, position, adapter.getUploadedImages());
            }

            @Override
            public void onAddClick() {
                // The picker is asked only for the free slots: with maxCount 8 and 3 images,
                // MAX_COUNT is 5. The view id goes along so dispatchActivityResult can route the
                // result back here.
                openPhotoPicker(maxCount - adapter.getImageSize(), UploadImageView.this.getId());
            }

            @Override
            public void onRetry(ImageBean itemData) {
                // Each retry gets a fresh weak callback, and the results come back through
                // onUploadResult and onUploadProgress.
                ImageUploader.getInstance().upload(itemData, new WeakUploadCallback(UploadImageView.this));
            }
        });
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }


    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    public void addImage(ImageBean filePath) {
        adapter.addImage(filePath);
    }

    public void addImages(List<ImageBean> list) {
        adapter.addAll(list);
    }

    public void handlePickedPhotos(Intent data, int coverTopic) {
        // Each returned path becomes an ImageBean marked as uploading and is added to the adapter
        // at once, so it shows before any upload finishes. The whole batch then goes out in one
        // uploadAll call.
        ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
        ArrayList<ImageBean> temp = new ArrayList<ImageBean>();

        for (String filePath : stringArrayListExtra) {

            ImageBean imageBean = new ImageBean();
            imageBean.imgPath = filePath;
            // The cover topic index passed in from dispatchActivityResult is stored on each bean
            // as its flag.
            imageBean.flag = coverTopic;
            imageBean.timestamp = System.currentTimeMillis();
            imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
            temp.add(imageBean);

            addImage(imageBean);
        }
        ImageUploader.getInstance().uploadAll(temp, new WeakUploadCallback(this));

    }

    public boolean isFull() {
        // Returns the adapter's all-uploaded state, not a count checked against maxCount.
        return adapter.isAllUploaded();
    }

    public void onPreviewResult(Intent data) {

    }

    public void openPhotoPreview(View view, int position, ArrayList<ImageBean> adapterData) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        bundle.putParcelableArrayList("imageBeans", adapterData);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        // Request code 801 is the one dispatchActivityResult sends to onPreviewResult.
        activity.startActivityForResult(intent, 801);
    }

    public void openPhotoPicker(int freeNum, int sourceViewId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", freeNum);
        bundle.putInt("SOURCE_VIEW_ID", sourceViewId);
        // Request code 800 is the one dispatchActivityResult sends to handlePickedPhotos.
        PageRouter.startActivityForResultWithExtras(activity, PhotoPickerActivity.class, 800, bundle);
    }

    public void onUploadResult(UploadImageResult result) {

        // Each result is wrapped in an ImageBean and handed to the adapter, which updates that
        // item's status.
        ImageBean imgBean = new ImageBean(result);

        adapter.updateStatus(imgBean);

    }

    public void onUploadProgress(UploadImageProgress progress) {
        ImageBean imgBean = new ImageBean(progress);

        adapter.updateProgress(imgBean);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Plain forwarding uses cover topic index 0 for picked photos.
        dispatchActivityResult(requestCode, resultCode, data, 0);
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data, int coverTopicIndex) {

        // A result is ignored unless it is RESULT_OK with data and its SOURCE_VIEW_ID extra equals
        // this view's id. A missing extra reads as 0.
        if (Activity.RESULT_OK == resultCode && data != null) {
            int sourceId = data.getIntExtra("SOURCE_VIEW_ID", 0);
            if (sourceId == getId()) {
                if (requestCode == 801) {
                    onPreviewResult(data);
                }
                if (requestCode == 800) {
                    handlePickedPhotos(data, coverTopicIndex);
                }
            }

        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<ImageBean> uploadedImages = savedInstanceState.getParcelableArrayList("image_data");
            // The adapter is cleared first so restoring replaces its images instead of appending
            // to them. The list is read from the "image_data" key written by saveState.
            adapter.clear();
            adapter.addAll(uploadedImages);
        }
    }

    public void saveState(Bundle outState) {
        // Only the list returned by getUploadedImages is saved.
        outState.putParcelableArrayList("image_data", adapter.getUploadedImages());
    }

    public void setAddView(String styleStr, GridLayoutManager layoutManager) {
        // This is the placeholder text when styleStr is null or empty; a non-empty styleStr
        // replaces it.
        String defaultContent = "点击上传图片";
        if (!TextUtils.isEmpty(styleStr)) {
            defaultContent = styleStr;
        }
        // The grid starts hidden, and the change listener below shows it once the adapter reports
        // a non-empty list.
        recyclerView.setVisibility(GONE);
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // A null styleStr selects the image-only placeholder, sets a different add-cell background
        // and refreshes the grid. Any other string, including "" from setStyle or resetStyle,
        // selects the text placeholder.
        if (styleStr == null) {
            // The layout is inflated through the activity, so setActivity must have been called
            // first.
            addView = LayoutInflater.from(activity).inflate(R.layout.item_upload_image_add, null);
            ImageView mIvDefault = (ImageView) addView.findViewById(R.id.iv_default_img);
            mIvDefault.setImageResource(R.mipmap.ic_publish_upload_pic0);
            setDefaultAddImage(R.mipmap.ic_publish_upload_pic1);
            this.refreshAdapter();
        } else {

            addView = LayoutInflater.from(activity).inflate(R.layout.layout_upload_image_view_add, null);
            TextView tvContent = (TextView) addView.findViewById(R.id.tv_content);
            tvContent.setText(defaultContent);

        }
        addView(addView);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(maxCount - adapter.getImageSize(), UploadImageView.this.getId());
            }
        });
        // This replaces any adapter listener, including one set by setOnDataChangeListener; that
        // listener still gets events through the forwarding below.
        adapter.setChangeListener(new ImageUploadAdapter.ImageListChangeListener() {
            @Override
            public void onImagesChanged(List<ImageBean> beanList) {
                // A null or empty list shows the placeholder and hides the grid; a non-empty list
                // does the reverse.
                if (beanList != null && !beanList.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.GONE);
                } else {
                    addView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                if (dataChangeListener != null) {
                    dataChangeListener.onImagesChanged(beanList);
                }
            }
        });
    }

    public void resetStyle() {
        setStyle("");
    }


    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    static class WeakUploadCallback implements UploadCallback {

        /**
         * A weak reference lets uploads run on without keeping the view alive; once the view is
         * collected, results are dropped.
         */
        private final WeakReference<UploadImageView> viewRef;

        public WeakUploadCallback(UploadImageView view) {
            viewRef = new WeakReference<UploadImageView>(view);
        }

        @Override
        public void onResult(final UploadImageResult uploadImageResult) {
            final UploadImageView view = viewRef.get();
            if (view != null) {
                // post queues the update onto the view's UI thread, whatever thread the uploader
                // calls from.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onUploadResult(uploadImageResult);
                    }
                });
            }
        }

        @Override
        public void onProgress(final UploadImageProgress imageProgress) {
            final UploadImageView view = viewRef.get();
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onUploadProgress(imageProgress);
                    }
                });
            }
        }
    }
}
