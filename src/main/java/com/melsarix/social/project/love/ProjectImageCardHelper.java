/*
 * Static helpers that start the photo picker and the full-screen preview, and turn picker results,
 * cover beans or plain address lists into image unit cards for the upload form. Both picker
 * overloads pass the same two extras. The picker's "SELECTED_PHOTOS" string list comes back
 * through the caller's result handler into buildCardsFromPickResult or applySelectedPhotos. Every
 * card built here gets cardId 2006 and an UploadImageBean whose status is stored as the
 * UploadStatus ordinal: UPLOADING for local paths, SUCCESS for remote addresses.
 * previewUploadedImages filters those same cards back into a bean list for PhotoActivity.
 */
package com.melsarix.social.project.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片卡片（ProjectUploadImageCard）辅助方法集合
 */
public class ProjectImageCardHelper {
    /**
     * 在 Fragment 中启动图片选择器
     */
    public static void startPhotoPicker(Fragment fragment, int requestCode, int maxCount) {
        // An unattached fragment has no host to start an activity from, so nothing is launched and
        // no result for requestCode will arrive.
        if (!fragment.isAdded()) return;
        Bundle bundle = new Bundle();
        // Extras handed to PhotoPickerActivity: the camera entry is enabled and selection is
        // capped at maxCount.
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
        // Uses the same extras as the fragment overload; the result returns to this activity's
        // onActivityResult under requestCode.
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 预览多张图片（只传递 imageBean 不为空的图片卡片）
     */
    public static void previewUploadedImages(Context context,
                                             List<ProjectUploadImageUnitCard> unitCards,
                                             int startPosition) {
        // The capacity is only a hint; cards without an image are skipped, so beans may end up
        // shorter than unitCards.
        ArrayList<UploadImageBean> beans = new ArrayList<>(unitCards.size());
        // The start image is read before filtering because startPosition indexes unitCards, not
        // the filtered list; an out-of-range startPosition throws here.
        UploadImageBean startImage = unitCards.get(startPosition).imageBean;
        for (BaseCard c : unitCards) {
            // Only cards with cardId 2006 are collected; the cast is needed to reach the imageBean
            // field.
            if (c.cardId == 2006) {
                ProjectUploadImageUnitCard unit = (ProjectUploadImageUnitCard) c;
                if (unit.imageBean != null) {
                    beans.add(unit.imageBean);
                }
            }
        }
        // Example: cards holding images a, none, c with startPosition 2 give beans [a, c] and
        // start image c, so the preview opens at index 1. If the tapped card has no image, nothing
        // opens.
        if (startImage != null) {
            startPhotoPreview(context, beans, beans.indexOf(startImage));
        }
    }

    /**
     * 打开 PhotoActivity 预览图片
     */
    private static void startPhotoPreview(Context context, ArrayList<UploadImageBean> images, int position) {
        Bundle bundles = new Bundle();
        // The intent is built against the application context but started from the caller's
        // context, and it carries the bean list and the index to open at.
        Intent startPhotoPreviewIntent = new Intent(Application.getInstance(), PhotoActivity.class);
        bundles.putParcelableArrayList("imageBeans", images);
        bundles.putInt("position", position);
        startPhotoPreviewIntent.putExtras(bundles);
        context.startActivity(startPhotoPreviewIntent);
    }

    /**
     * 从 PhotoPicker 返回结果构建图片卡片列表，图片状态为 UPLOADING；
     * data 为空时返回 null
     */
    public static List<ProjectUploadImageUnitCard> buildCardsFromPickResult(ProjectUploadImageCard imageCard,
                                                                            Intent data) {
        // Null data returns null, while a result without the extra returns an empty list, so
        // callers must handle both.
        if (data != null) {
            List<ProjectUploadImageUnitCard> list = new ArrayList<>();
            List<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int count = imageList == null ? 0 : imageList.size();
            for (int i = 0; i < count; i++) {
                String file = imageList.get(i);
                UploadImageBean imageBean = new UploadImageBean();
                imageBean.path = file;
                // Each image takes its own clock reading, so images built within the same
                // millisecond share a timestamp.
                imageBean.timestamp = System.currentTimeMillis();
                // The status is stored as the enum ordinal, so reordering UploadStatus changes
                // what these stored ints mean.
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
                // previewUploadedImages finds image units by this cardId, so the value must match
                // the one tested there.
                card.cardId = 2006;
                card.imageBean = imageBean;
                list.add(card);
            }
            return list;
        }
        return null;
    }

    /**
     * 从 CommonCoverBean 列表构建图片卡片列表，状态为 SUCCESS；
     * 缺少协议的地址补上 "https:"
     */
    public static List<ProjectUploadImageUnitCard> buildCardsFromCovers(List<CommonCoverBean> covers) {
        // A null covers list gives an empty list rather than null.
        List<ProjectUploadImageUnitCard> list = new ArrayList<>();
        int count = covers == null ? 0 : covers.size();
        for (int i = 0; i < count; i++) {
            UploadImageBean imageBean = new UploadImageBean();
            imageBean.imageUrl = covers.get(i).image;
            if (imageBean.imageUrl != null && !imageBean.imageUrl.startsWith("http")) {
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            imageBean.timestamp = System.currentTimeMillis();
            // Marked SUCCESS, unlike picker results, which start as UPLOADING.
            imageBean.uploadStatus = UploadStatus.SUCCESS.ordinal();
            // The thumbnail goes through the same scheme rule on its own, so the image and the
            // thumb can differ in whether they were rewritten.
            imageBean.thumbUrl = covers.get(i).thumb;
            if (imageBean.thumbUrl != null && !imageBean.thumbUrl.startsWith("http")) {
                imageBean.thumbUrl = "https:" + imageBean.thumbUrl;
            }
            ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
            card.cardId = 2006;
            card.imageBean = imageBean;
            list.add(card);
        }
        return list;
    }

    /**
     * 从图片地址列表构建图片卡片列表，直接标记为 SUCCESS 状态；
     * 缺少协议的地址补上 "https:"
     */
    public static List<ProjectUploadImageUnitCard> buildCardsFromPaths(List<String> paths) {
        List<ProjectUploadImageUnitCard> list = new ArrayList<>();
        int count = paths == null ? 0 : paths.size();
        for (int i = 0; i < count; i++) {
            UploadImageBean imageBean = new UploadImageBean();
            // Same scheme rule as buildCardsFromCovers; a null entry stays null.
            imageBean.imageUrl = paths.get(i);
            if (imageBean.imageUrl != null && !imageBean.imageUrl.startsWith("http")) {
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            imageBean.timestamp = System.currentTimeMillis();
            imageBean.uploadStatus = UploadStatus.SUCCESS.ordinal();
            // A plain address list has no thumbnail to offer, so thumbUrl is left null explicitly.
            imageBean.thumbUrl = null;
            ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
            card.cardId = 2006;
            card.imageBean = imageBean;
            list.add(card);
        }
        return list;
    }

    /**
     * 将 PhotoPickerActivity 返回的图片依次写入指定位置的 ProjectUploadMainCard
     * 并通知刷新，最终保留最后一张。
     */
    public static void applySelectedPhotos(ProjectUploadMainCard card,
                                           Intent data,
                                           ProjectCardAdapter adapter,
                                           int position) {
        // Null data leaves the card and the adapter untouched.
        if (data != null) {
            List<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int count = imageList == null ? 0 : imageList.size();
            for (int i = 0; i < count; i++) {
                String file = imageList.get(i);
                UploadImageBean imageBean = new UploadImageBean();
                imageBean.path = file;
                imageBean.timestamp = System.currentTimeMillis();
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                // Each pass replaces the card's bean and requests a rebind, so after the loop the
                // card holds only the last selected photo; n picked photos cause n
                // notifyItemChanged calls on the same position.
                card.imageBean = imageBean;
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 单图预览
     * 将单张图片以 ArrayList<UploadImageBean> 形式打开 PhotoActivity。
     */
    public static void previewSingleImage(Context context, UploadImageBean image) {
        // The single bean is wrapped in a one-element list because PhotoActivity is given the same
        // "imageBeans" list extra as the multi-image preview.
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
