/*
 * Groups the unit cards of one navigation row with a project type, and parcels both after the base
 * card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核-选择导航-主卡片
 */
public class ProjectVerifyNavigationCard extends ProjectBaseCard implements Parcelable {

    /**
     * Created empty in the padding constructor so items can be added at once. The Parcel
     * constructor rebuilds it with the unit card CREATOR, keeping order and size.
     */
    public List<ProjectVerifyNavigationUnitCard> navigationData;

    public int projectType;

    public ProjectVerifyNavigationCard(Padding padding) {
        this.padding = padding;
        navigationData = new ArrayList<>();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each unit card through its own writeToParcel, which matches
        // createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(this.navigationData);
        dest.writeInt(this.projectType);
    }

    protected ProjectVerifyNavigationCard(Parcel in) {
        super(in);
        this.navigationData = in.createTypedArrayList(ProjectVerifyNavigationUnitCard.CREATOR);
        this.projectType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectVerifyNavigationCard> CREATOR = new Creator<ProjectVerifyNavigationCard>() {
        @Override
        public ProjectVerifyNavigationCard createFromParcel(Parcel source) {
            return new ProjectVerifyNavigationCard(source);
        }

        @Override
        public ProjectVerifyNavigationCard[] newArray(int size) {
            return new ProjectVerifyNavigationCard[size];
        }
    };
}
