/*
 * Holds the state of one picture slot: the request code for the photo picker, the most photos it
 * may pick, a placeholder drawable resource and the current ImageBean, plus the PictureActions its
 * view holder calls on taps. UploadPictureModel sets actions through setActions and reads the
 * other fields directly within the package. actions is not parceled, so a restored slot has none
 * until the parent calls bindUnits.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

public class UploadPictureUnitModel<VH extends UploadPictureUnitViewHolder> extends ProjectEditorBaseModel<VH> {

    public static final Parcelable.Creator<UploadPictureUnitModel> CREATOR = new Parcelable.Creator<UploadPictureUnitModel>() {
        @Override
        public UploadPictureUnitModel createFromParcel(Parcel source) {
            return new UploadPictureUnitModel(source);
        }

        @Override
        public UploadPictureUnitModel[] newArray(int size) {
            return new UploadPictureUnitModel[size];
        }
    };

    /**
     * Same order as writeToParcel; requestCode is final, so it can be set only in a constructor.
     */
    protected UploadPictureUnitModel(Parcel parcel) {
        super(parcel);
        requestCode = parcel.readInt();
        maxCount = parcel.readInt();
        placeholderRes = parcel.readInt();
        imageBean = parcel.readParcelable(ImageBean.class.getClassLoader());
    }

    protected UploadPictureModel.PictureActions actions;

    protected final int requestCode;
    protected int maxCount;
    protected int placeholderRes;

    protected ImageBean imageBean;

    public void setActions(UploadPictureModel.PictureActions actions) {
        this.actions = actions;
    }

    @Override
    public int[] getValues() {
        return new int[]{requestCode};
    }

    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(requestCode);
        dest.writeInt(maxCount);
        dest.writeInt(placeholderRes);
        dest.writeParcelable(imageBean, flags);
    }

}
