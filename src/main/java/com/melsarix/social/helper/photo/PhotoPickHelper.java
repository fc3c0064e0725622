/*
 * Manages a list of photos to upload. The adapter's add button opens PhotoPickerActivity for a
 * result under requestCode, and dispatch turns the returned paths into UploadImageBean entries
 * marked as uploading, adds them to the adapter and hands them to ImageUploadManager. Upload
 * progress and results come back through uploadCallback, which wraps each one in an
 * UploadImageBean and passes it to the adapter. Tapping an image opens PhotoActivity with the
 * adapter's successfully uploaded images. The helper is bound to an Activity or a Fragment at
 * construction, and release detaches the adapter's context and drops both references.
 */
package com.melsarix.social.helper.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.range.EventDispatcher;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.upload.image.ImageUploadManager;
import com.melsarix.social.service.upload.image.UploadImageListener;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.upload.UploadImageAdapter;
import com.melsarix.social.ui.adapter.upload.UploadImageAdapter.ImageActionListener;
import com.melsarix.social.util.SequenceNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 照片选择的帮助类
 */
public class PhotoPickHelper implements EventDispatcher {

    /**
     * New for each instance; onAddClick launches the picker with it, and dispatch ignores results
     * carrying any other id.
     */
    public final int requestCode;
    protected Activity activity;
    protected Fragment fragment;
    /**
     * Built by createAdapter in the constructor; clearPhotos, setPhotos and dispatch lock on it
     * when they change its images.
     */
    protected UploadImageAdapter adapter;

    /**
     * A field initializer, so it already exists when the constructor body calls createAdapter,
     * which attaches it to the adapter.
     */
    private final ImageActionListener listener = new ImageActionListener() {
        @Override
        public void onAddClick() {
            // show photo pick list page
            int maxCount = adapter.getMaxCount() - adapter.getImageCount();

            // The picker is offered only the remaining slots: with a maximum of 9 and 4 images
            // present, MAX_COUNT is 5.
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", maxCount);
            // launchIntent uses requestCode, so the picked paths return through dispatch.
            launchIntent(new Intent(getContext(), PhotoPickerActivity.class).putExtras(bundle));
        }

        @Override
        public void onRetryClick(UploadImageBean bean) {
            // 开始上传照片
            ImageUploadManager.getInstance().upload(bean, uploadCallback);
        }

        @Override
        public void onImageClick(View v, int position) {
            // 点了照片
            Bundle args = new Bundle();
            // Only getSuccessImages is passed, together with the clicked position and this
            // helper's requestCode as "id".
            args.putParcelableArrayList("imageBeans", adapter.getSuccessImages());
            args.putInt("position", position);
            args.putInt("id", requestCode);
            Context context = getContext();
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtras(args);
            // Started with plain startActivity, so PhotoActivity's outcome doesn't come back
            // through dispatch.
            context.startActivity(intent);
        }
    };

    /**
     * Shared by single uploads from onRetryClick and batch uploads from dispatch; every callback
     * becomes an UploadImageBean before it reaches the adapter.
     */
    private final UploadImageListener uploadCallback = new UploadImageListener() {
        @Override
        public void onResult(UploadImageResult result) {
            adapter.updateUploadResult(new UploadImageBean(result));
        }

        @Override
        public void onProgress(UploadImageProgress progress) {
            adapter.updateProgress(new UploadImageBean(progress));
        }
    };

    /**
     * Only the activity is set, so getContext returns it when createAdapter builds the adapter.
     */
    public PhotoPickHelper(Activity context, int maxCount) {
        this.activity = context;
        this.requestCode = SequenceNumber.nextRequestCode();
        this.adapter = createAdapter(maxCount);
    }

    /**
     * Fragment.getContext returns null while the fragment is not attached, and createAdapter hands
     * that context to the adapter.
     */
    public PhotoPickHelper(Fragment fragment, int maxCount) {
        this.fragment = fragment;
        this.requestCode = SequenceNumber.nextRequestCode();
        this.adapter = createAdapter(maxCount);
    }

    /**
     * 释放资源
     */
    public void release() {
        // detachContext runs before the references are cleared; getContext returns null
        // afterwards.
        if (adapter != null) {
            adapter.detachContext();
        }
        this.activity = null;
        this.fragment = null;
    }

    /**
     * Overridable; an override still has to attach listener, or add, upload and image clicks never
     * reach this helper.
     */
    protected UploadImageAdapter createAdapter(int maxCount) {
        UploadImageAdapter adapter = new UploadImageAdapter(getContext());
        adapter.setMaxCount(maxCount);
        adapter.setActionListener(listener);
        return adapter;
    }

    /**
     * Activity first, then the fragment's context; null when neither is set, for example after
     * release.
     */
    protected Context getContext() {
        Context context = this.activity;
        if (context == null && fragment != null) {
            context = fragment.getContext();
        }
        return context;
    }

    /**
     * The activity takes precedence, matching getContext; with neither set, the intent is dropped.
     */
    protected void launchIntent(Intent intent) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 设置最大数量
     */
    public void setMaxCount(int maxCount) {
        // Changes only the adapter's limit; images already present are kept, and onAddClick uses
        // the new limit the next time it computes the remaining slots.
        if (adapter != null) {
            adapter.setMaxCount(maxCount);
        }
    }

    public UploadImageAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取选择的照片
     */
    public List<UploadImageBean> getSelectedPhotos() {
        return adapter.getSuccessImages();
    }

    /**
     * 清除所有照片
     */
    public void clearPhotos() {
        // Locks on the adapter like setPhotos and dispatch, so list changes from these paths don't
        // interleave.
        synchronized (adapter) {
            adapter.clearImages();
        }
    }

    /**
     * 设置选择的照片列表，原有的清空，使用新的对象
     */
    public void setPhotos(Collection<UploadImageBean> list) {
        synchronized (adapter) {
            adapter.replaceImages(list);
        }
    }

    @Override
    public int[] getIds() {
        return new int[]{requestCode};
    }

    @Override
    public void dispatch(int id, Object... args) {
        if (id != requestCode) {
            return;
        }

        // 解析选定的照片
        Intent data = null;
        for (Object object : args) {
            if (object instanceof Intent) {
                data = (Intent) object;
                break;
            }
        }

        if (data != null) {
            List<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedPhotos == null) {
                return;
            }

            // Each path becomes a bean stamped with the current time and with UPLOADING's ordinal
            // as its status before any upload starts.
            List<UploadImageBean> list = new ArrayList<>(selectedPhotos.size());
            for (String path : selectedPhotos) {
                UploadImageBean bean = new UploadImageBean();
                bean.path = path;
                bean.timestamp = System.currentTimeMillis();
                bean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                list.add(bean);
            }

            // 添加照片到列表中
            synchronized (adapter) {
                // Added to the adapter before uploadAll is called, so the new images show up with
                // UPLOADING status first.
                adapter.addImages(list);
            }

            // 上传照片
            ImageUploadManager.getInstance().uploadAll(list, uploadCallback);
        }
    }

    /**
     * Unlike onAddClick, the caller chooses the request code and the full maxCount, so images
     * already in an adapter don't reduce it.
     */
    public static void startPicker(Activity context, int id, int maxCount) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        Intent i = new Intent(context, PhotoPickerActivity.class);

        i.putExtras(bundle);
        context.startActivityForResult(i, id);
    }

    public static void startPicker(Fragment context, int id, int maxCount) {
        // A fragment not attached to an activity can't start one, so the launch is skipped.
        if (!context.isAdded()) {
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        Intent i = new Intent(context.getContext(), PhotoPickerActivity.class);

        i.putExtras(bundle);
        context.startActivityForResult(i, id);
    }

    /**
     * 范例照片
     * @param samples 范例的资源 id 列表
     */
    public static void previewImages(Context context, int[] samples) {
        // The resource ids are boxed into an ArrayList, which putExtra stores as a Serializable
        // under "SampleRes".
        ArrayList<Integer> sampleList = new ArrayList<>(samples.length);
        for (int sample : samples) {
            sampleList.add(sample);
        }
        Intent i = new Intent(context, PhotoActivity.class);
        i.putExtra("SampleRes", sampleList);
        context.startActivity(i);
    }
}
