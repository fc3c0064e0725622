/*
 * Static helpers for the ProjectUploadMain2Card form: they start the photo picker, preview images
 * in PhotoActivity and turn the picker's "SELECTED_PHOTOS" result into UploadImageBean objects. A
 * caller starts the picker with a request code, then in its result handler either writes the
 * picked photos straight into a card and refreshes that adapter row, or builds a bean list for its
 * own upload flow. New beans always start as UPLOADING, stored as the enum ordinal, with the
 * current time as their timestamp.
 */
package com.melsarix.social.project.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.library.photopick.util.PhotoPathUtil;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ProjectUploadMain2Card 图片预览/选择工具方法集合
 */
public class ProjectMainPhotoHelper {

    /**
     * 在 Fragment 中启动图片选择器
     */
    public static void startPhotoPicker(Fragment fragment, int requestCode, int maxCount) {
        // A null fragment, or one not attached to a host, is ignored, so nothing is launched and
        // no result for requestCode arrives.
        if (fragment == null || !fragment.isAdded()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        Intent intent = new Intent(fragment.getContext(), PhotoPickerActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 在 Activity 中启动图片选择器
     */
    public static void startPhotoPicker(Activity activity, int requestCode, int maxCount) {
        // A null or finishing activity is ignored in the same way, so no picker opens.
        if (activity == null || activity.isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 PhotoActivity 预览图片
     */
    public static void startPhotoPreview(Context context, ArrayList<UploadImageBean> images, int position) {
        // The intent targets PhotoActivity through the application context but is started from the
        // caller's context; position is the index the viewer opens at.
        Bundle bundles = new Bundle();
        Intent startPhotoPreviewIntent = new Intent(Application.getInstance(), PhotoActivity.class);
        bundles.putParcelableArrayList("imageBeans", images);
        bundles.putInt("position", position);
        startPhotoPreviewIntent.putExtras(bundles);
        context.startActivity(startPhotoPreviewIntent);
    }

    /**
     * 从 PhotoPickerActivity 结果列表中取出选中图片，写入指定位置的 ProjectUploadMain2Card
     */
    public static void applySelectedPhotos(ProjectUploadMain2Card card,
                                           Intent data,
                                           ProjectCardAdapter adapter,
                                           int position) {
        // Null data leaves the card and the adapter untouched.
        if (data != null) {
            List<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int count = imageList == null ? 0 : imageList.size();
            for (int i = 0; i < count; i++) {
                String file = imageList.get(i);
                ImageBean imageBean = new ImageBean();
                imageBean.imgPath = file;
                imageBean.timestamp = System.currentTimeMillis();
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                // Each selected photo overwrites card.imageBean and requests a rebind, so only the
                // last photo remains on the card; n photos cause n notifyItemChanged calls on one
                // position.
                card.imageBean = imageBean;
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 从 PhotoPickerActivity 结果构建 UploadImageBean 列表（路径经 PhotoPathUtil 转换）
     */
    public static java.util.List<UploadImageBean> buildImagesFromPickResult(Intent data) {
        // This method always returns a list and never null: the list is empty for null data or a
        // missing extra.
        java.util.List<UploadImageBean> list = new java.util.ArrayList<>();
        if (data != null) {
            List<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int count = imageList == null ? 0 : imageList.size();
            for (int i = 0; i < count; i++) {
                // Unlike applySelectedPhotos, each picked path goes through
                // PhotoPathUtil.getPhotoPath before it is stored, so beans from the two methods
                // may carry different paths for the same pick.
                String bigPicturePath = PhotoPathUtil.getPhotoPath(imageList.get(i));
                UploadImageBean imageBean = new UploadImageBean();
                imageBean.path = bigPicturePath;
                imageBean.timestamp = System.currentTimeMillis();
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                list.add(imageBean);
            }
        }
        return list;
    }

    /**
     * 单图预览
     */
    public static void previewSingleImage(Context context, UploadImageBean image) {
        // Single-image preview reuses the list extra that multi-image preview sends.
        ArrayList<UploadImageBean> list = new ArrayList<>(1);
        list.add(image);
        Bundle bundles = new Bundle();
        Intent intent = new Intent(Application.getInstance(), PhotoActivity.class);
        bundles.putParcelableArrayList("imageBeans", list);
        bundles.putInt("position", 0);
        intent.putExtras(bundles);
        context.startActivity(intent);
    }
}
