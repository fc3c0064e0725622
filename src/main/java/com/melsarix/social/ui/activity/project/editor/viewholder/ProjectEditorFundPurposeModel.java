/*
 * Holds the picture list for one editor row and connects it to a PhotoPicker, which owns the
 * images while the row is in use. fillParams builds the picker from the "HOST" fragment or
 * activity and seeds it with any restored images. getValues exposes the picker's request code so
 * results can be routed back through dispatch. release copies the picker's images back for
 * parceling, and onDestory lets the picker clean up.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.photo.PhotoPicker;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectEditorFundPurposeModel extends ProjectEditorBaseModel<ProjectEditorFundPurposeViewHolder> {

    protected List<ImageBean> images;
    protected PhotoPicker imageHelper;
    protected int maxCount;
    protected int dividerVisibility;

    protected ProjectEditorFundPurposeModel(Parcel in) {
        super(in);
        // The reads follow writeToParcel's order: dividerVisibility, then maxCount, then images.
        dividerVisibility = in.readInt();
        maxCount = in.readInt();
        // readTypedList fills a list that the caller supplies, so an empty list has to be created
        // first.
        images = new ArrayList<>();
        in.readTypedList(images, ImageBean.CREATOR);
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // maxCount must already be set, here from the parcel, because the picker is built with
        // that limit.
        Object host = params.get("HOST");
        if (host instanceof Fragment)
            imageHelper = new PhotoPicker((Fragment) host, maxCount);
        else if (host instanceof Activity)
            imageHelper = new PhotoPicker((Activity) host, maxCount);
        if (images != null)
            imageHelper.addImages(images);
    }

    @Override
    public int[] getValues() {
        // Returns the picker's request code as the only value, which dispatch later compares
        // against incoming results.
        return new int[]{imageHelper.requestCode};
    }

    @Override
    public void release() {
        if (isAttached()) {
            // Only an attached row takes the picker's current list; otherwise images stays as it
            // was.
            images = imageHelper.getImages();
        }
    }

    @Override
    public void onDestory() {
        imageHelper.onDestory();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(dividerVisibility);
        dest.writeInt(maxCount);
        dest.writeTypedList(images);
    }

    public static final Parcelable.Creator<ProjectEditorFundPurposeModel> CREATOR = new Parcelable.Creator<ProjectEditorFundPurposeModel>() {
        @Override
        public ProjectEditorFundPurposeModel createFromParcel(Parcel in) {
            return new ProjectEditorFundPurposeModel(in);
        }

        @Override
        public ProjectEditorFundPurposeModel[] newArray(int size) {
            return new ProjectEditorFundPurposeModel[size];
        }
    };

    @Override
    public void dispatch(int requestCode, Object... values) {
        // Results with any other request code are ignored.
        if (requestCode == imageHelper.requestCode)
            imageHelper.dispatch(requestCode, values);
    }
}
