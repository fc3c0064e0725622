/*
 * Opens the screens around project photos and turns their data into image unit cards. It launches
 * a photo picker with a camera option and a selection limit. It builds cards from the picker
 * result or from server URLs and covers, and opens a preview screen with a list of ImageBean and a
 * start index. Cards built from server data are marked SUCCESS, while cards from picked local
 * paths are marked UPLOADING with only imgPath set. Every card built here carries cardId 2006, the
 * same value openPhotoPreview filters on.
 */
package com.melsarix.social.project.love;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class ProjectPhotoHelper {

    public static void launchPhotoPickerFragment(Fragment fragment, int requestCode, int maxCount) {
        // A fragment that is not attached has no activity to start from, so the launch is skipped
        // silently.
        if (!fragment.isAdded()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        // The picker's answer is read back by parseSelectedPhotos or applySelectedPhotos from the
        // SELECTED_PHOTOS extra of the result Intent.
        bundle.putInt("MAX_COUNT", maxCount);
        PageRouter.startFragmentForResult(fragment, PhotoPickerActivity.class, requestCode, bundle);
    }

    public static List<ProjectUploadImageUnitCard> buildCardsFromUrls(List<String> urls) {
        List<ProjectUploadImageUnitCard> cards = new ArrayList<>();
        // A null list yields an empty result rather than null.
        int count = urls == null ? 0 : urls.size();
        for (int i = 0; i < count; i++) {
            ImageBean imageBean = new ImageBean();
            String url = urls.get(i);
            imageBean.imageUrl = url;
            if (imageBean.imageUrl != null && !imageBean.imageUrl.startsWith("http")) {
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            imageBean.timestamp = System.currentTimeMillis();
            imageBean.uploadStatus = UploadStatus.SUCCESS.ordinal();
            // No thumbnail is known for a bare URL, unlike in buildCardsFromCovers.
            imageBean.thumbUrl = null;
            ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
            card.cardId = 2006;
            card.imageBean = imageBean;
            cards.add(card);
        }
        return cards;
    }

    /**
     * Unlike the fragment variant, this does no attachment check before launching.
     */
    public static void launchPhotoPicker(Activity activity, int requestCode, int maxCount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putInt("MAX_COUNT", maxCount);
        PageRouter.startActivityForResultWithExtras(activity, PhotoPickerActivity.class, requestCode, bundle);
    }

    public static void openPhotoPreview(Context context, List<ProjectUploadImageUnitCard> cards, int position) {
        // Only cards with cardId 2006 and a non-null imageBean enter the preview list, so indexes
        // can shift, and the start index is therefore looked up again by bean. Example: cards [A,
        // B with null bean, C] and position 2 give beans [A, C] and index 1.
        List<ImageBean> beans = new ArrayList<>(cards.size());
        // position must be a valid index into cards, or get throws.
        ProjectUploadImageUnitCard current = cards.get(position);
        ImageBean initial = current.imageBean;
        for (BaseCard item : cards) {
            if (item.cardId == 2006) {
                ImageBean bean = ((ProjectUploadImageUnitCard) item).imageBean;
                if (bean != null) {
                    beans.add(bean);
                }
            }
        }
        // When the tapped card has no bean, no preview opens.
        if (initial != null)
            startPhotoActivity(context, (ArrayList) beans, beans.indexOf(initial));
    }

    private static void startPhotoActivity(Context context, ArrayList<ImageBean> beans, int position) {
        Bundle bundle = new Bundle();
        // The Intent is built on the application context but started from the caller's context.
        Intent intent = new Intent(Application.getInstance(), PhotoActivity.class);
        bundle.putParcelableArrayList("imageBeans", beans);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static List<ProjectUploadImageUnitCard> parseSelectedPhotos(ProjectUploadImageCard parent, Intent data) {
        // Returns null when data is null, but an empty list when the SELECTED_PHOTOS extra is
        // missing.
        List<ProjectUploadImageUnitCard> loadList = null;
        if (data != null) {
            loadList = new ArrayList<>();
            List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            int count = list == null ? 0 : list.size();
            for (int i = 0; i < count; i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.imgPath = list.get(i);
                imageBean.timestamp = System.currentTimeMillis();
                imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
                ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
                card.cardId = 2006;
                card.imageBean = imageBean;
                loadList.add(card);
            }
        }
        return loadList;
    }

    public static List<ProjectUploadImageUnitCard> buildCardsFromCovers(List<CommonCoverBean> covers) {
        List<ProjectUploadImageUnitCard> cards = new ArrayList<>();
        int count = covers == null ? 0 : covers.size();
        for (int i = 0; i < count; i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = covers.get(i).image;
            if (imageBean.imageUrl != null && !imageBean.imageUrl.startsWith("http")) {
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            imageBean.timestamp = System.currentTimeMillis();
            imageBean.uploadStatus = UploadStatus.SUCCESS.ordinal();
            // Thumbnails get the same scheme prefix as the main image, so a cover's thumb also
            // ends up absolute.
            imageBean.thumbUrl = covers.get(i).thumb;
            if (imageBean.thumbUrl != null && !imageBean.thumbUrl.startsWith("http")) {
                imageBean.thumbUrl = "https:" + imageBean.thumbUrl;
            }
            ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(1);
            card.cardId = 2006;
            card.imageBean = imageBean;
            cards.add(card);
        }
        return cards;
    }

    /**
     * Each selected path replaces mainCard.imageBean, so with several paths only the last one
     * stays. The adapter item at position is refreshed once per path.
     */
    public static void applySelectedPhotos(ProjectUploadMainCard mainCard, Intent data, ProjectCardAdapter adapter, int position) {
        if (data == null) return;
        List<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
        int count = imageList == null ? 0 : imageList.size();
        for (int i = 0; i < count; i++) {
            ImageBean bean = new ImageBean();
            bean.imgPath = imageList.get(i);
            bean.timestamp = System.currentTimeMillis();
            bean.uploadStatus = UploadStatus.UPLOADING.ordinal();
            mainCard.imageBean = bean;
            adapter.notifyItemChanged(position);
        }
    }

    public static void openPreviewForBean(Context context, ImageBean bean) {
        List<ImageBean> beans = new ArrayList<>(1);
        beans.add(bean);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(Application.getInstance(), PhotoActivity.class);
        bundle.putParcelableArrayList("imageBeans", (ArrayList<? extends Parcelable>) beans);
        // The list holds a single bean, so the preview opens at index 0.
        bundle.putInt("position", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
