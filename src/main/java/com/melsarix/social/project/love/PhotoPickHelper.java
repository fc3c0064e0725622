/*
 * Static helpers that launch the photo picker for a result from an Activity or a Fragment. They
 * turn the picker's returned path list into ImageBeans marked UPLOADING, and open PhotoActivity to
 * preview ImageBeans. The picker is configured through Bundle extras, and both parsing methods
 * read the returned paths from the SELECTED_PHOTOS key of the result Intent.
 */
package com.melsarix.social.project.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.library.photopick.fileuri.FileUriHelper;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择帮助类
 */

public class PhotoPickHelper {

    /**
     * Does nothing if the activity is null or finishing. Otherwise it asks PageRouter to open the
     * picker for up to maxNum photos with the camera option shown, under requestCode.
     */
    public static void startPickFromActivity(Activity activity, int requestCode, int maxNum) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", maxNum);
            PageRouter.startActivityForResultWithExtras(activity,
                    PhotoPickerActivity.class, requestCode, bundle);
        }
    }

    /**
     * Same launch as startPickFromActivity, plus an EXTRA_FROM_WHERE extra set to TieBa that names
     * this origin for the picker.
     */
    public static void startPickFromTieba(Activity activity, int requestCode, int maxNum) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", maxNum);
            bundle.putString("EXTRA_FROM_WHERE", "TieBa");
            PageRouter.startActivityForResultWithExtras(activity,
                    PhotoPickerActivity.class, requestCode, bundle);
        }
    }

    /**
     * Launches only while the fragment is added to its host; otherwise nothing is started.
     */
    public static void startPickFromFragment(Fragment fragment, int requestCode, int maxNum) {
        if (fragment != null && fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", maxNum);
            PageRouter.startFragmentForResult(fragment, PhotoPickerActivity.class, requestCode, bundle);
        }
    }

    /**
     * Takes the paths exactly as returned, unlike parseSelectedPhotos, which converts each one
     * through FileUriHelper.getFilePath. Each path replaces card.imageBean, so with three paths
     * the card ends up holding the third path's bean and position lastSelectedIndex is notified
     * three times.
     */
    public static void appendSelectedPhotos(ProjectUploadMain2Card card,
                                            Intent data, ProjectCardAdapter adapter, int lastSelectedIndex) {
        if (data != null) {
            ArrayList<String> picPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int len = picPathList == null ? 0 : picPathList.size();
            for (int i = 0; i < len; i++) {
                String path = picPathList.get(i);
                ImageBean imageBean = new ImageBean();
                imageBean.imgPath = path;
                imageBean.timestamp = System.currentTimeMillis();
                // UPLOADING makes the upload views start uploading this bean as soon as it is
                // shown.
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                card.imageBean = imageBean;
                adapter.notifyItemChanged(lastSelectedIndex);
            }
        }
    }

    /**
     * Returns an empty list, never null, when data is null or has no SELECTED_PHOTOS. Otherwise it
     * returns one UPLOADING bean per path, in the picker's order.
     */
    public static List<ImageBean> parseSelectedPhotos(Intent data) {
        List<ImageBean> imageBeans = new ArrayList<>();
        if (data != null) {
            ArrayList<String> picPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int len = picPathList == null ? 0 : picPathList.size();
            for (int i = 0; i < len; i++) {
                String path = FileUriHelper.getFilePath(picPathList.get(i));
                ImageBean imageBean = new ImageBean();
                imageBean.imgPath = path;
                imageBean.timestamp = System.currentTimeMillis();
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                imageBeans.add(imageBean);
            }
        }
        return imageBeans;
    }

    /**
     * The Intent is built with the application context but started from the caller's context.
     * images and the start index travel under the imageBeans and position keys.
     */
    public static void openPhotoPreview(Context context, ArrayList<ImageBean> images, int defaultPosition) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(Application.getAppContext(), PhotoActivity.class);
        bundle.putParcelableArrayList("imageBeans", images);
        bundle.putInt("position", defaultPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Wraps a single bean in a one-item list and opens the same preview screen as
     * openPhotoPreview.
     */
    public static void openSinglePhotoPreview(Context context, ImageBean imageBean) {
        ArrayList<ImageBean> images = new ArrayList<>(1);
        images.add(imageBean);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(Application.getAppContext(), PhotoActivity.class);
        bundle.putParcelableArrayList("imageBeans", images);
        // Position 0 with a one-item list; index 0 is the only item.
        bundle.putInt("position", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
