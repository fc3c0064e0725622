/*
 * Immutable paging request (page number, page size and a more flag) that can travel through an
 * Android Parcel.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectPageParams implements Parcelable {

	public final int page;
	public final int pageSize;
	public final boolean more;

	public ProjectPageParams(int page, int pageSize) {
		// The two-argument form always sets more to false.
		this(page, pageSize, false);
	}

	public ProjectPageParams(int page, int pageSize, boolean more) {
		this.page = page;
		this.pageSize = pageSize;
		this.more = more;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the Parcel constructor's read order: int, int, then
		// byte.
		dest.writeInt(this.page);
		dest.writeInt(this.pageSize);
		// The boolean is stored as byte 1 or 0 and read back as true for any nonzero byte.
		dest.writeByte(this.more ? (byte) 1 : (byte) 0);
	}

	protected ProjectPageParams(Parcel in) {
		this.page = in.readInt();
		this.pageSize = in.readInt();
		this.more = in.readByte() != 0;
	}

	public static final Parcelable.Creator<ProjectPageParams> CREATOR = new Parcelable.Creator<ProjectPageParams>() {
		@Override
		public ProjectPageParams createFromParcel(Parcel source) {
			return new ProjectPageParams(source);
		}

		@Override
		public ProjectPageParams[] newArray(int size) {
			return new ProjectPageParams[size];
		}
	};
}
