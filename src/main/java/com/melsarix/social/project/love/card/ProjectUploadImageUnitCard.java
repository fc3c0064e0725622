package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.ImageBean;

/**
 * One cell of a project image grid: an image (cardId 2006) or the add button (cardId 2011).
 * type is 1 for an image cell and 2 for the add button.
 */
public class ProjectUploadImageUnitCard extends ProjectBaseCard implements Parcelable {

    public int type;
    public ImageBean imageBean;

    public ProjectUploadImageUnitCard(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.imageBean, flags);
    }

    protected ProjectUploadImageUnitCard(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.imageBean = in.readParcelable(ImageBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectUploadImageUnitCard> CREATOR = new Creator<ProjectUploadImageUnitCard>() {
        @Override
        public ProjectUploadImageUnitCard createFromParcel(Parcel source) {
            return new ProjectUploadImageUnitCard(source);
        }

        @Override
        public ProjectUploadImageUnitCard[] newArray(int size) {
            return new ProjectUploadImageUnitCard[size];
        }
    };
}
