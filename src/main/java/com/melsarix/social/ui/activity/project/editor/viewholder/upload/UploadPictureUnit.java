/*
 * Models a single picture slot: its id, the most photos its picker may return, the drawable shown
 * while empty, its current image and the listener set by the section. The id is both the picker's
 * request code and the only entry of getIds. Fields go through a Parcel in a fixed order. The
 * listener is not written, so a restored unit has none until the section's updateUnits sets it.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

/**
 * 上传区域中的单个图片单元
 */
public class UploadPictureUnit<VH extends UploadPictureUnitViewHolder> extends EditorItem<VH> {
    /**
     * Final and assigned only by the Parcel constructor in this class.
     */
    protected final int unitId;
    /**
     * Sent to the photo picker as MAX_COUNT.
     */
    protected int maxCount;
    /**
     * Used as a drawable resource id for the empty slot.
     */
    protected int unitState;
    /**
     * Null for an empty slot; the view holder shows unitState then.
     */
    protected UploadImageBean image;
    /**
     * The view holder ignores taps while this is null.
     */
    protected UploadPictureSection.UploadActionListener listener;

    public void setListener(UploadPictureSection.UploadActionListener actions) {
        listener = actions;
    }

    @Override
    public int[] getIds() {
        return new int[]{unitId};
    }

    @Override
    public void recycle() {
        // 先不做任何操作
    }

    /**
     * Read order matches writeToParcel: id, max count, state, then the image bean, which may be
     * null.
     */
    protected UploadPictureUnit(Parcel in) {
        super(in);
        unitId = in.readInt();
        maxCount = in.readInt();
        unitState = in.readInt();
        ClassLoader loader = UploadImageBean.class.getClassLoader();
        image = in.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(unitId);
        dest.writeInt(maxCount);
        dest.writeInt(unitState);
        dest.writeParcelable(image, flags);
    }

    public static final Parcelable.Creator<UploadPictureUnit> CREATOR = new Parcelable.Creator<UploadPictureUnit>() {
        @Override
        public UploadPictureUnit createFromParcel(Parcel source) {
            return new UploadPictureUnit(source);
        }

        @Override
        public UploadPictureUnit[] newArray(int size) {
            return new UploadPictureUnit[size];
        }
    };
}
