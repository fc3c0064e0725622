/*
 * Holds a picture cell's state: a final resource id, which getValues returns as a one-element
 * array, and an optional ImageBean with the upload status, sizes and image sources that
 * ProjectEditorPictureUnitViewHolder draws. The action listener is not parceled. Subclasses can
 * narrow the holder type through the VH parameter.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;

import com.melsarix.social.bean.ImageBean;

public class ProjectEditorPictureUnitModel<VH extends ProjectEditorPictureUnitViewHolder> extends ProjectEditorUnitModel<VH> {

    //static
    //------------------------------------------

    public static final Creator<ProjectEditorPictureUnitModel> CREATOR = new Creator<ProjectEditorPictureUnitModel>() {
        @Override
        public ProjectEditorPictureUnitModel createFromParcel(Parcel in) {
            return new ProjectEditorPictureUnitModel(in);
        }

        @Override
        public ProjectEditorPictureUnitModel[] newArray(int size) {
            return new ProjectEditorPictureUnitModel[size];
        }
    };

    //data
    //------------------------------------------

    public final int resId;

    public ImageBean image;

    protected PictureActionListener listener;

    //lifecycle
    //------------------------------------------

    protected ProjectEditorPictureUnitModel(Parcel in) {
        super(in);

        resId = in.readInt();
        // Uses ImageBean's class loader so the parcelled image can be recreated; a null image
        // written by writeToParcel reads back as null.
        image = in.readParcelable(ImageBean.class.getClassLoader());
    }

    @Override
    public void release() {
    }

    @Override
    public int[] getValues() {
        return new int[]{resId};
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(resId);
        dest.writeParcelable(image, flags);
    }

    //inner & anonymous class
    //------------------------------------------

    public interface PictureActionListener {
        /**
         * Invoked by the picture holder: onRetry for a tap on a failed upload, onDelete from the
         * delete icon, and onPreview for a tap on an uploaded image.
         */
        void onRetry(ProjectEditorPictureUnitModel model);

        void onDelete(ProjectEditorPictureUnitModel model);

        void onPreview(ProjectEditorPictureUnitModel model);
    }
}
