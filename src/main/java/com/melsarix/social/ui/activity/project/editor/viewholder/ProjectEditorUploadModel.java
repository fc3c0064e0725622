/*
 * Holds an image upload row: label and explanation text with their visibilities, a picture limit,
 * the chosen pictures, and a PhotoPicker that does the picking. fillParams builds the picker from
 * the host stored under "HOST" and loads it with the stored pictures. getValues and dispatch work
 * with the picker's request code, release copies its images back, and onDestory passes teardown to
 * it. The picker itself is not parceled, so after a restore fillParams has to build it again.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.photo.PhotoPicker;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ProjectBasicEditor 类型 - upload.
 */
public class ProjectEditorUploadModel extends ProjectEditorBaseModel<ProjectEditorUploadViewHolder> {

    public static final Parcelable.Creator<ProjectEditorUploadModel> CREATOR = new Parcelable.Creator<ProjectEditorUploadModel>() {
        @Override
        public ProjectEditorUploadModel createFromParcel(Parcel source) {
            return new ProjectEditorUploadModel(source);
        }

        @Override
        public ProjectEditorUploadModel[] newArray(int size) {
            return new ProjectEditorUploadModel[size];
        }
    };

    /**
     * Created in fillParams. getValues, dispatch, release, onDestory and the view holder's bind
     * all call into it, so fillParams has to run first.
     */
    protected PhotoPicker uploader;
    public List<ImageBean> pictures;

    protected CharSequence label;
    protected int labelColor;
    protected int labelVisibility;
    protected CharSequence explain;
    protected int explainVisibility;
    protected int dividerVisibility;
    /**
     * The limit handed to the picker when it is built. It comes from the Parcel, not from the map.
     */
    protected int maxPictures;

    protected ProjectEditorUploadModel(Parcel in) {
        super(in);

        this.label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.labelColor = in.readInt();
        this.labelVisibility = in.readInt();
        this.explain = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.explainVisibility = in.readInt();
        this.dividerVisibility = in.readInt();
        this.maxPictures = in.readInt();
        // A fresh list is created before reading, so the typed list is filled into a non-null
        // container.
        this.pictures = new ArrayList<>();
        in.readTypedList(pictures, ImageBean.CREATOR);
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        final Object host = params.get("HOST");
        final boolean isAttached = isAttached();

        // A Fragment host is checked first. Any other kind of host leaves uploader as it was.
        if (host instanceof Fragment) {
            uploader = new PhotoPicker((Fragment) host, maxPictures);
        } else if (host instanceof Activity) {
            uploader = new PhotoPicker((Activity) host, maxPictures);
        }

        if (params.containsKey("pictures")) {
            // A "pictures" entry replaces the stored list, even when its value is null.
            this.pictures = (List<ImageBean>) params.get("pictures");
        }
        // The picker is synced with the stored list: a non-null list is added to it, and null
        // clears its images.
        if (pictures != null) {
            uploader.addImages(pictures);
        } else {
            uploader.clearImages();
        }
        if (params.containsKey("explain")) {
            this.explain = (CharSequence) params.get("explain");
            if (isAttached) {
                viewHolder.txtExplain.setText(this.explain);
            }
        }
    }

    @Override
    public int[] getValues() {
        // A one-element array holding the picker's request code, the same code that dispatch
        // compares against.
        return new int[]{ uploader.requestCode };
    }

    @Override
    public void release() {
        // Keeps the user's picks across rebinds and parceling, but only while a view holder is
        // attached.
        if (isAttached()) {
            pictures = uploader.getImages();
        }
    }

    @Override
    public void onDestory() {
        uploader.onDestory();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        TextUtils.writeToParcel(this.label, dest, flags);
        dest.writeInt(this.labelColor);
        dest.writeInt(this.labelVisibility);
        TextUtils.writeToParcel(this.explain, dest, flags);
        dest.writeInt(this.explainVisibility);
        dest.writeInt(this.dividerVisibility);
        dest.writeInt(this.maxPictures);
        dest.writeTypedList(this.pictures);
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        // Results for any other request code are ignored here.
        if (requestCode == uploader.requestCode) {
            uploader.dispatch(requestCode, args);
        }
    }
}
