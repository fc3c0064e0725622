/*
 * Holds donation data for a project: an integer amount, its source and a hospital, all final and
 * set once through a constructor. These values are parcelled as an int and then two strings, and
 * the Parcel constructor reads them in the same order. ProjectLoveBean embeds this bean in its own
 * parcel.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectRedCrossBean extends BaseBean implements Parcelable {

	@SerializedName("donate_amount")
	public final int donateAmount;
	@SerializedName("donate_source")
	public final String donateSource;
	public final String hospital;

	public ProjectRedCrossBean(int donateAmount, String donateSource, String hospital) {
		this.donateAmount = donateAmount;
		this.donateSource = donateSource;
		this.hospital = hospital;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.donateAmount);
		dest.writeString(this.donateSource);
		dest.writeString(this.hospital);
	}

	protected ProjectRedCrossBean(Parcel in) {
		this.donateAmount = in.readInt();
		this.donateSource = in.readString();
		this.hospital = in.readString();
	}

	/**
	 * readParcelable finds this field, and createFromParcel hands the parcel to the protected
	 * constructor.
	 */
	public static final Creator<ProjectRedCrossBean> CREATOR = new Creator<ProjectRedCrossBean>() {
		@Override
		public ProjectRedCrossBean createFromParcel(Parcel source) {
			return new ProjectRedCrossBean(source);
		}

		@Override
		public ProjectRedCrossBean[] newArray(int size) {
			return new ProjectRedCrossBean[size];
		}
	};
}
