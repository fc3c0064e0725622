/*
 * Shows a section of picture slots in a project editor and runs picking, previewing and uploading
 * for them. Each slot is an UploadPictureUnitModel held in the units adapter and identified by its
 * requestCode. fillParams supplies the label, explanation, host and slots, and setHost wraps the
 * Fragment or Activity in a PictureActions that bindUnits hands to every slot, whose view holder
 * calls it on taps. A picker result comes in through dispatch, which matches the request code to a
 * slot, creates ImageBeans and starts their upload; the shared uploadListener writes progress and
 * results back into the ImageBean with the same uuid. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;
import com.melsarix.social.ui.activity.project.editor.base.DefaultViewHolderFactory;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class UploadPictureModel extends ProjectEditorBaseModel<UploadPictureViewHolder> {

    /**
     * Used by Android to rebuild the model, and its slots, from a Parcel.
     */
    public static final Parcelable.Creator<UploadPictureModel> CREATOR = new Parcelable.Creator<UploadPictureModel>() {
        @Override
        public UploadPictureModel createFromParcel(Parcel source) {
            return new UploadPictureModel(source);
        }

        @Override
        public UploadPictureModel[] newArray(int size) {
            return new UploadPictureModel[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: base state, label, label color,
     * explanation, divider visibility, then a count followed by a class name and a parcelable for
     * each slot. A slot whose class cannot be loaded is skipped after its stack trace is printed,
     * so fewer slots than the count can come back.
     */
    protected UploadPictureModel(Parcel parcel) {
        super(parcel);
        labelText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        labelColor = parcel.readInt();
        explainText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        dividerVisibility = parcel.readInt();
        // Field initializers have run once super(parcel) returns, so units is already non-null
        // here.
        List<UploadPictureUnitModel> models = units.getModels();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // each unit is preceded by its class name so subclasses can be restored
            String className = parcel.readString();
            try {
                Class clazz = Class.forName(className);
                UploadPictureUnitModel model = parcel.readParcelable(clazz.getClassLoader());
                models.add(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request codes of the slots in adapter order; bindUnits rebuilds it and getValues returns it.
     */
    protected int[] unitIds;
    /**
     * Filled by release with each slot's current ImageBean keyed by request code; an empty slot
     * maps to null and a repeated code keeps the later slot's bean.
     */
    protected final SparseArray<ImageBean> imageBeansById = new SparseArray<>();
    /**
     * Owns the slot models; UploadPictureViewHolder sets it as the adapter of its grid.
     */
    protected final ProjectEditorAdapter<UploadPictureUnitModel> units = new ProjectEditorAdapter<>(new DefaultViewHolderFactory());

    /**
     * Shared by every slot; null until a host is set, and null again after setHost(null) or
     * onDestory.
     */
    protected PictureActions pictureHost;

    protected CharSequence labelText;
    protected int labelColor;

    protected CharSequence explainText;

    /**
     * Passed unchanged to View.setVisibility, so it must hold VISIBLE, INVISIBLE or GONE.
     */
    protected int dividerVisibility;

    /**
     * An inner class so its methods can reach the enclosing model's units and uploadListener; the
     * slot view holder's click listener calls them.
     */
    public class PictureActions {

        protected Fragment fragment;
        protected Activity activity;

        /**
         * A host that is neither a Fragment nor an Activity leaves both fields null, and
         * pickPhotos then does nothing.
         */
        public PictureActions(Object host) {
            if (host instanceof Fragment) {
                fragment = (Fragment) host;
            } else if (host instanceof Activity) {
                activity = (Activity) host;
            }
        }

        /**
         * Only slots holding an image are listed, so position is the tapped image's index within
         * that list.
         */
        public void openPreview(View view, UploadPictureUnitModel model) {
            // Example: slots A (empty), B (image) and C (image) with C tapped give the list [B, C]
            // and position 1; an empty slot never shifts the index.
            ArrayList<ImageBean> list = new ArrayList<>(units.getItemCount());
            int position = 0;
            for (UploadPictureUnitModel unit : units.getModels()) {
                if (unit.imageBean != null) {
                    if (unit == model) {
                        position = list.size();
                    }
                    list.add(unit.imageBean);
                }
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(Application.getInstance(), PhotoActivity.class);
            bundle.putParcelableArrayList("imageBeans", list);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            // The Activity host wins; otherwise the Fragment's Activity starts PhotoActivity.
            Activity act = null;
            if (activity != null) {
                act = activity;
            } else {
                act = fragment.getActivity();
            }
            act.startActivity(intent);
        }

        /**
         * After the refresh the slot shows its placeholder again; an upload still running for the
         * old bean finds no slot with its uuid, so its callbacks change nothing.
         */
        public void deletePicture(UploadPictureUnitModel model) {
            model.imageBean = null;
            units.notifyItemChanged(model.getPosition());
        }

        /**
         * Sends the slot's existing ImageBean again; progress and the result come back through
         * uploadListener, matched by the bean's uuid.
         */
        public void retryUpload(UploadPictureUnitModel model) {
            ImageUploader.getInstance().upload(model.imageBean, uploadListener);
        }

        /**
         * The slot's requestCode is what dispatch later compares to route the picker result back
         * to this slot, and MAX_COUNT limits the selection to the slot's maxCount.
         */
        public void pickPhotos(UploadPictureUnitModel model) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_CAMERA", true);
            bundle.putInt("MAX_COUNT", model.maxCount);
            if (fragment != null) {
                PageRouter.startFragmentForResult(fragment, PhotoPickerActivity.class, model.requestCode, bundle);
            } else if (activity != null) {
                PageRouter.startActivityForResultWithExtras(activity, PhotoPickerActivity.class, model.requestCode, bundle);
            }
        }

    }

    @Override
    public int[] getValues() {
        return unitIds;
    }

    @Override
    public void release() {
        // Only an attached model takes the snapshot; otherwise imageBeansById keeps whatever it
        // held.
        if (!isAttached()) {
            return;
        }
        List<UploadPictureUnitModel> models = units.getModels();
        imageBeansById.clear();
        for (UploadPictureUnitModel model : models) {
            imageBeansById.put(model.requestCode, model.imageBean);
        }
    }

    /**
     * Must run after the slot list or the host changes, or slots keep an old or null actions
     * object and unitIds falls out of step. Example: slots with codes 101 and 102 give unitIds
     * {101, 102}, each slot getting the current pictureHost.
     */
    protected void bindUnits() {
        List<UploadPictureUnitModel> list = units.getModels();
        unitIds = new int[list.size()];
        for (int index = 0; index < unitIds.length; index++) {
            UploadPictureUnitModel model = list.get(index);
            unitIds[index] = model.requestCode;
            model.setActions(pictureHost);
        }
    }

    @Override
    public void onDestory() {
        // Clearing the host before bindUnits leaves every slot with null actions, so taps after
        // destruction are ignored.
        pictureHost = null;
        bindUnits();
        super.onDestory();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(labelText, dest, flags);
        dest.writeInt(labelColor);
        TextUtils.writeToParcel(explainText, dest, flags);
        dest.writeInt(dividerVisibility);
        List<UploadPictureUnitModel> models = units.getModels();
        int count = models.size();
        dest.writeInt(count);
        for (int index = 0; index < count; index++) {
            UploadPictureUnitModel model = models.get(index);
            // Writing the class name first lets the Parcel constructor load a subclass of
            // UploadPictureUnitModel with that class's own loader.
            dest.writeString(model.getClass().getName());
            dest.writeParcelable(model, flags);
        }
    }

    /**
     * A null host clears actions on this model and on its units.
     */
    public void setHost(Object host) {
        if (host == null) {
            pictureHost = null;
            bindUnits();
        } else {
            if (host instanceof Fragment) {
            } else if (host instanceof Activity) {
            }
            // A fresh PictureActions replaces the previous one on every call, and bindUnits passes
            // it to all current slots.
            pictureHost = new PictureActions(host);

            bindUnits();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        if (params.containsKey("HOST")) {
            setHost(params.get("HOST"));
        }

        if (params.containsKey("label")) {
            labelText = (CharSequence) params.get("label");
        }

        if (params.containsKey("explain")) {
            explainText = (CharSequence) params.get("explain");
        }

        if (params.containsKey("units")) {
            Collection collection = (Collection) params.get("units");
            units.clear();
            units.addModels(collection);
            units.notifyDataSetChanged();

            bindUnits();
        }
    }

    /**
     * Used both by uploadAll and by retryUpload. Each callback updates only the first slot whose
     * ImageBean uuid matches the event and redraws only that row; an event with no matching slot
     * is dropped.
     */
    private final UploadCallback uploadListener = new UploadCallback() {
        @Override
        public void onResult(UploadImageResult result) {
            int count = units.getItemCount();
            for (int index = 0; index < count; index++) {
                UploadPictureUnitModel model = units.get(index);
                if (model.imageBean != null && model.imageBean.uuid.equals(result.uuid)) {
                    model.imageBean.imageUrl = result.url;
                    model.imageBean.uploadStatus = result.uploadStatus;
                    units.notifyItemChanged(index);
                    break;
                }
            }
        }

        @Override
        public void onProgress(UploadImageProgress progress) {
            int count = units.getItemCount();
            for (int index = 0; index < count; index++) {
                UploadPictureUnitModel model = units.get(index);
                if (model.imageBean != null && model.imageBean.uuid.equals(progress.uuid)) {
                    model.imageBean.currentSize = progress.currentSize;
                    model.imageBean.totalSize = progress.totalSize;
                    units.notifyItemChanged(index);
                    break;
                }
            }
        }
    };

    /**
     * The first Intent among values carries the picker result; with no Intent nothing happens.
     */
    protected void handlePickResult(UploadPictureUnitModel model, Object... values) {
        Intent temp = null;
        for (Object val : values) {
            if (val instanceof Intent) {
                temp = (Intent) val;
                break;
            }
        }
        if (temp == null) {
            return;
        }
        final Intent intent = temp;
        List<String> photoList = intent.getStringArrayListExtra("SELECTED_PHOTOS");
        // A missing SELECTED_PHOTOS extra counts as zero photos, and uploadAll then gets an empty
        // list.
        int count = photoList == null ? 0 : photoList.size();
        ArrayList<ImageBean> imageBeans = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            ImageBean imageBean = new ImageBean();
            imageBean.imgPath = photoList.get(index);
            imageBean.timestamp = System.currentTimeMillis();
            // New beans start in the uploading state stamped with the current time, so the slot
            // shows progress straight away.
            imageBean.uploadStatus = UploadStatus.UPLOADING.ordinal();
            imageBeans.add(imageBean);
            model.imageBean = imageBean;
            // A slot that is no longer in the adapter gets no redraw.
            int position = units.getModels().indexOf(model);
            if (position != -1) {
                units.notifyItemChanged(position);
            }
        }
        ImageUploader.getInstance().uploadAll(imageBeans, uploadListener);
    }

    @Override
    public void dispatch(int requestCode, Object... values) {
        // Every slot whose request code matches handles the same result, so slots that share a
        // code each receive it.
        for (UploadPictureUnitModel model : units.getModels()) {
            if (requestCode == model.requestCode) {
                handlePickResult(model, values);
            }
        }
    }

}
