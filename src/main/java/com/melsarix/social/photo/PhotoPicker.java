/*
 * Lets a user pick photos into an ImageUploadAdapter and uploads them as they are added. Tapping
 * add starts the photo picker for requestCode; the host routes the result to dispatch, which turns
 * the selected paths into beans in the UPLOADING state, adds them to the adapter and hands the
 * same beans to ImageUploader, whose callbacks push progress and final status back into the
 * adapter. Tapping an image opens PhotoActivity on the uploaded images, and the static helpers
 * start the picker or a sample viewer without an instance.
 */
package com.melsarix.social.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.support.ValueDispatcher;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.upload.ImageUploadAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SequenceNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoPicker implements ValueDispatcher {

    public final int requestCode;
    protected Activity activity;
    protected Fragment fragment;
    protected ImageUploadAdapter adapter;

    /**
     * Field initialisers run before the constructor body, so this listener and uploadCallback
     * already exist when the constructor calls createAdapter.
     */
    private final ImageUploadAdapter.ImageActionListener adapterListener = new ImageUploadAdapter.ImageActionListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("imageBeans", adapter.getUploadedImages());
            bundle.putInt("position", position);
            bundle.putInt("id", requestCode);
            Context context = getContext();
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @Override
        public void onAddClick() {
            // Only the remaining room is offered to the picker: with a maximum of 9 and 4 images
            // already in the adapter, MAX_COUNT is 5.
            int maxCount = adapter.getMaxCount() - adapter.getImageSize();
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", maxCount);
            Context context = getContext();
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtras(bundle);
            startPicker(intent);
        }

        @Override
        public void onRetry(ImageBean imageBean) {
            // Retries reuse the shared uploadCallback, so a retried image reports into the adapter
            // like a fresh upload.
            ImageUploader.getInstance().upload(imageBean, uploadCallback);
        }
    };

    private final UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onResult(UploadImageResult result) {
            adapter.updateStatus(new ImageBean(result));
        }

        @Override
        public void onProgress(UploadImageProgress progress) {
            adapter.updateProgress(new ImageBean(progress));
        }
    };

    public PhotoPicker(Activity activity, int maxCount) {
        // The host is assigned before createAdapter because the adapter is built with getContext,
        // which would return null otherwise.
        this.activity = activity;
        this.requestCode = SequenceNumber.nextRequestCode();
        this.adapter = createAdapter(maxCount);
    }

    public PhotoPicker(Fragment fragment, int maxCount) {
        this.fragment = fragment;
        this.requestCode = SequenceNumber.nextRequestCode();
        this.adapter = createAdapter(maxCount);
    }

    @Override
    public int[] getValues() {
        return new int[]{requestCode};
    }

    public ImageUploadAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Overridable so subclasses can supply another adapter; whatever it returns needs this
     * listener for add, retry and item clicks to reach this picker.
     */
    protected ImageUploadAdapter createAdapter(int maxCount) {
        ImageUploadAdapter adapter = new ImageUploadAdapter(getContext());
        adapter.setMaxCount(maxCount);
        adapter.setListener(adapterListener);
        return adapter;
    }

    /**
     * Prefers the activity; returns null when neither host is attached, for example after
     * onDestory.
     */
    protected Context getContext() {
        Context context = null;

        if (activity != null) {
            context = activity;
        } else if (fragment != null) {
            context = fragment.getContext();
        }

        return context;
    }

    /**
     * Started from the fragment when there is no activity, so the result is delivered to that
     * fragment's onActivityResult.
     */
    protected void startPicker(Intent intent) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        if (requestCode != this.requestCode) {
            return;
        }

        Intent intent = null;

        for (Object arg : args) {
            if (arg instanceof Intent) {
                intent = (Intent) arg;
                break;
            }
        }

        if (intent != null) {
            List<String> maps = intent.getStringArrayListExtra("SELECTED_PHOTOS");

            // With no SELECTED_PHOTOS list the method ends without changing the adapter or
            // uploading anything.
            if (maps == null) {
                return;
            }

            List<ImageBean> imageBeans = new ArrayList<>(maps.size());

            for (String map : maps) {
                ImageBean bean = new ImageBean();
                bean.imgPath = map;
                bean.timestamp = System.currentTimeMillis();
                bean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                imageBeans.add(bean);
            }

            // The beans are added to the adapter before uploadAll is given the same list, so the
            // adapter already holds them when callbacks arrive.
            synchronized (adapter) {
                adapter.addAll(imageBeans);
            }

            ImageUploader.getInstance().uploadAll(imageBeans, uploadCallback);
        }
    }

    public static void openPicker(Activity activity, int request, int maxCount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        PageRouter.startActivityForResultWithExtras(activity, PhotoPickerActivity.class, request, bundle);
    }

    public static void openPicker(Fragment fragment, int request, int maxCount) {
        // Starting an activity for result from a fragment that is not added would throw, so the
        // call is dropped instead.
        if (!fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        PageRouter.startFragmentForResult(fragment, PhotoPickerActivity.class, request, bundle);
    }

    public List<ImageBean> getImages() {
        return adapter.getUploadedImages();
    }

    public void clearImages() {
        synchronized (adapter) {
            adapter.clear();
        }
    }

    public void addImages(Collection<ImageBean> images) {
        synchronized (adapter) {
            adapter.setImages(images);
        }
    }

    /**
     * Releases the adapter and drops both hosts; afterwards getContext returns null and
     * startPicker does nothing.
     */
    public void onDestory() {
        if (adapter != null) {
            adapter.release();
        }
        activity = null;
        fragment = null;
    }

    public static void showSampleImages(Context context, int[] resources) {
        // The int array is boxed into an ArrayList so it can travel as a Serializable extra under
        // SampleRes.
        ArrayList<Integer> resList = new ArrayList<>(resources.length);
        for (int res : resources) {
            resList.add(res);
        }
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("SampleRes", resList);
        context.startActivity(intent);
    }
}
