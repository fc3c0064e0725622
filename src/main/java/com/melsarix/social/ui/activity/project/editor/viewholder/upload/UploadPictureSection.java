/*
 * Holds the state of one multi-picture upload section and wires its units to the photo picker, the
 * photo viewer and the image upload manager. The host fragment or activity arrives through setHost
 * or the "HOST" entry of fillParams; this builds the UploadActionListener that every unit shares.
 * Picking starts an activity whose request code is the unit id. dispatch hands the result back to
 * the matching unit, and handleResult starts the uploads. imageListener then updates whichever
 * unit holds the matching uuid as progress and results arrive.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.upload.image.ImageUploadManager;
import com.melsarix.social.service.upload.image.UploadImageListener;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.DefaultViewHolderFactory;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.base.EditorItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 上传多张图片
 */
public class UploadPictureSection extends EditorItem<UploadPictureViewHolder> {
    /**
     * When both fragment and activity are set, the fragment is used to start the picker.
     */
    protected Fragment fragment;
    protected Activity activity;
    protected UploadActionListener actions;
    protected CharSequence label;
    protected int labelColor;
    protected CharSequence explain;
    protected int dividerVisibility;
    /**
     * Unit ids in adapter order, returned by getIds; this class assigns it only in updateUnits.
     */
    protected int[] viewTypes;
    /**
     * Maps each unitId to its image, filled by recycle while attached.
     */
    protected final SparseArray<UploadImageBean> savedImages = new SparseArray<>();
    /**
     * Owns the unit list; UploadPictureViewHolder attaches this same instance to its grid.
     */
    protected final EditorItemAdapter<UploadPictureUnit> unitAdapter = new EditorItemAdapter<>(new DefaultViewHolderFactory());

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each unit is preceded by its
     * class name, so subclasses of UploadPictureUnit are read with their own class loader. A unit
     * whose class fails to load is logged and not added.
     */
    protected UploadPictureSection(Parcel in) {
        super(in);
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelColor = in.readInt();
        explain = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        dividerVisibility = in.readInt();
        // The host and listener are not parceled, so a restored section needs setHost before taps
        // do anything.
        List<UploadPictureUnit> items = unitAdapter.getItems();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String name = in.readString();
            try {
                ClassLoader loader = Class.forName(name).getClassLoader();
                UploadPictureUnit unit = in.readParcelable(loader);
                items.add(unit);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void destroy() {
        // Drops the host references so a destroyed section keeps no fragment or activity
        // reachable.
        activity = null;
        fragment = null;
        actions = null;
        updateUnits();
        super.destroy();
    }

    /**
     * A null target detaches the host and the listener. A Fragment or Activity becomes the target
     * for startActivityForResult. Any other object still gets a listener but no target, so
     * pickImages then starts nothing.
     */
    public void setHost(Object target) {
        if (target == null) {
            activity = null;
            fragment = null;
            actions = null;
            updateUnits();
        } else {
            if (target instanceof Fragment) {
                fragment = (Fragment) target;
            } else if (target instanceof Activity) {
                activity = (Activity) target;
                fragment = null;
            }
            actions = new UploadActionListener(target);
            // Hands the new listener to every current unit.
            updateUnits();
        }
    }

    /**
     * Rebuilds viewTypes from each unit's unitId and gives each unit the current listener. It must
     * run after the unit list or the host changes. Units with ids 5, 6 and 7, for example, give
     * {5, 6, 7}.
     */
    protected void updateUnits() {
        List<UploadPictureUnit> units = unitAdapter.getItems();
        viewTypes = new int[units.size()];
        for (int i = 0; i < viewTypes.length; i++) {
            UploadPictureUnit unit = units.get(i);
            viewTypes[i] = unit.unitId;
            unit.setListener(actions);
        }
    }

    protected void startActivityForResult(Intent intent, int resId) {
        // The fragment is tried first so the result returns to the fragment's onActivityResult.
        // With neither host set, the call does nothing.
        if (fragment != null) {
            fragment.startActivityForResult(intent, resId);
        } else if (activity != null) {
            activity.startActivityForResult(intent, resId);
        }
    }

    @Override
    public void recycle() {
        // Only while attached, this replaces the snapshot with each unit's current image keyed by
        // unitId; an empty slot stores null.
        if (isAttached()) {
            ArrayList<UploadPictureUnit> items = unitAdapter.getItems();
            savedImages.clear();
            for (UploadPictureUnit unit : items) {
                savedImages.put(unit.unitId, unit.image);
            }
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // HOST is applied before units. If units are also present, updateUnits runs a second time
        // over the new list with that listener.
        if (params.containsKey("HOST")) {
            setHost(params.get("HOST"));
        }
        if (params.containsKey("label")) {
            label = (CharSequence) params.get("label");
        }
        if (params.containsKey("explain")) {
            explain = (CharSequence) params.get("explain");
        }
        if (params.containsKey("units")) {
            // Unchecked cast, so the value must be a Collection of UploadPictureUnit.
            Collection<UploadPictureUnit> units = (Collection<UploadPictureUnit>) params.get("units");
            unitAdapter.clearItems();
            unitAdapter.addItems(units);
            unitAdapter.notifyDataSetChanged();
            updateUnits();
        }
    }

    /**
     * Takes the first Intent among the result parameters and does nothing when there is none. Each
     * path in SELECTED_PHOTOS becomes a bean stamped with the current time and marked as
     * uploading. The bean is set on the unit and redrawn, and then all beans are uploaded with
     * imageListener reporting back.
     */
    protected void handleResult(UploadPictureUnit unit, Object... resultParams) {
        Intent data = null;
        for (Object param : resultParams) {
            if (param instanceof Intent) {
                data = (Intent) param;
                break;
            }
        }
        if (data != null) {
            List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing extra counts as zero photos, and uploadAll is still called with the empty
            // list.
            int size = paths == null ? 0 : paths.size();
            ArrayList<UploadImageBean> imageBeans = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                UploadImageBean image = new UploadImageBean();
                image.path = paths.get(i);
                image.timestamp = System.currentTimeMillis();
                image.uploadStatus = UploadStatus.UPLOADING.ordinal();
                imageBeans.add(image);
                unit.image = image;
                // indexOf gives -1 when the unit is no longer in the adapter, and then nothing is
                // redrawn.
                int index = unitAdapter.getItems().indexOf(unit);
                if (index != -1) {
                    unitAdapter.notifyItemChanged(index);
                }
            }
            ImageUploadManager.getInstance().uploadAll(imageBeans, imageListener);
        }
    }

    @Override
    public int[] getIds() {
        // Null until updateUnits has run.
        return viewTypes;
    }

    @Override
    public void dispatch(int id, Object... params) {
        // Every unit whose id matches handles the result, so units sharing an id would each
        // receive it.
        for (UploadPictureUnit unit : unitAdapter.getItems()) {
            if (id == unit.unitId) {
                handleResult(unit, params);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of fields must match the Parcel constructor. The class name written before
        // each unit lets that constructor choose the class loader.
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(labelColor);
        TextUtils.writeToParcel(explain, dest, flags);
        dest.writeInt(dividerVisibility);
        List<UploadPictureUnit> items = unitAdapter.getItems();
        int size = items.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            UploadPictureUnit unit = items.get(i);
            dest.writeString(unit.getClass().getName());
            dest.writeParcelable(unit, flags);
        }
    }

    /**
     * Both callbacks find a unit by its image's uuid, update the first match and redraw only that
     * position. Units without an image are skipped.
     */
    private final UploadImageListener imageListener = new UploadImageListener() {
        @Override
        public void onResult(UploadImageResult result) {
            int itemCount = unitAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                UploadPictureUnit unit = unitAdapter.getItem(i);
                if (unit.image != null && unit.image.uuid.equals(result.uuid)) {
                    unit.image.imageUrl = result.url;
                    // The status from the result drives the view holder's branch for success,
                    // retry or progress.
                    unit.image.uploadStatus = result.uploadStatus;
                    unitAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        @Override
        public void onProgress(UploadImageProgress progress) {
            int itemCount = unitAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                UploadPictureUnit unit = unitAdapter.getItem(i);
                if (unit.image != null && unit.image.uuid.equals(progress.uuid)) {
                    unit.image.currentSize = progress.currentSize;
                    // Sizes feed the fraction that the view holder shows as a percentage.
                    unit.image.totalSize = progress.totalSize;
                    unitAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    };

    /**
     * Carries unit taps back into the section: open the picker or viewer, clear a slot, or upload
     * again.
     */
    public class UploadActionListener {
        protected Activity activity;
        protected Fragment fragment;

        public UploadActionListener(Object host) {
            if (host instanceof Fragment) {
                fragment = (Fragment) host;
            } else if (host instanceof Activity) {
                activity = (Activity) host;
            }
        }

        public void showPhoto(View v, UploadPictureUnit item) {
            // Collects the images of all filled units in adapter order, then opens PhotoActivity
            // with them and the tapped unit's position.
            List<UploadImageBean> list = new ArrayList<>(unitAdapter.getItemCount());
            for (UploadPictureUnit unit : unitAdapter.getItems()) {
                if (unit.image != null) {
                    list.add(unit.image);
                }
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(Application.getInstance(), PhotoActivity.class);
            bundle.putParcelableArrayList("imageBeans", (ArrayList<? extends Parcelable>) list);
            bundle.putInt("position", list.indexOf(item.image));
            intent.putExtras(bundle);
            // Uses the activity when set, otherwise the fragment's activity.
            Context context = (activity == null) ? fragment.getActivity() : activity;
            context.startActivity(intent);
        }

        public void removeImage(UploadPictureUnit item) {
            // With the image cleared, the next bind shows the slot as empty.
            item.image = null;
            unitAdapter.notifyItemChanged(item.getPosition());
            // 没有删除之前保存的图片信息
        }

        public void pickImages(UploadPictureUnit item) {
            // Opens the picker with the camera option and the unit's maxCount. The unit id is the
            // request code that dispatch later matches.
            Bundle extras = new Bundle();
            extras.putBoolean("SHOW_CAMERA", true);
            extras.putInt("MAX_COUNT", item.maxCount);
            Context context = Application.getInstance();
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtras(extras);
            startActivityForResult(intent, item.unitId);
        }

        public void cancelUpload(UploadPictureUnit item) {
            // Uploads the unit's current image again with the same listener, so progress and
            // results reach this unit.
            ImageUploadManager.getInstance().upload(item.image, imageListener);
        }
    }

    public static final Parcelable.Creator<UploadPictureSection> CREATOR = new Parcelable.Creator<UploadPictureSection>() {
        @Override
        public UploadPictureSection createFromParcel(Parcel source) {
            return new UploadPictureSection(source);
        }

        @Override
        public UploadPictureSection[] newArray(int size) {
            return new UploadPictureSection[size];
        }
    };
}
