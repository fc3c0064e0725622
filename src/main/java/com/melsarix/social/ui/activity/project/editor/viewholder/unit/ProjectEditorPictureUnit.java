/*
 * Keeps one uploaded picture and its resource id for the editor and saves both to a Parcel. The
 * holder type is a parameter, so other picture holders can reuse the unit.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.UploadImageBean;

public class ProjectEditorPictureUnit<VH extends ProjectEditorPictureUnitViewHolder> extends ProjectEditorUnit<VH> {

	public static final Parcelable.Creator<ProjectEditorPictureUnit> CREATOR = new Parcelable.Creator<ProjectEditorPictureUnit>() {
		@Override
		public ProjectEditorPictureUnit createFromParcel(Parcel parcel) {
			return new ProjectEditorPictureUnit(parcel);
		}

		@Override
		public ProjectEditorPictureUnit[] newArray(int size) {
			return new ProjectEditorPictureUnit[size];
		}
	};

	public final int resourceId;
	public UploadImageBean picture;

	@Override
	public int[] getIds() {
		return new int[]{resourceId};
	}

	/**
	 * Not parceled, so it is null after restoring until it is set again.
	 */
	protected Listener listener;

	protected ProjectEditorPictureUnit(Parcel parcel) {
		super(parcel);
		resourceId = parcel.readInt();
		picture = parcel.readParcelable(UploadImageBean.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(resourceId);
		parcel.writeParcelable(picture, flags);
	}

	@Override
	public void recycle() {
	}

	/**
	 * Callbacks for retrying, deleting and adding a picture, each given the unit concerned.
	 */
	public interface Listener {
		void onRetry(ProjectEditorPictureUnit item);

		void onDelete(ProjectEditorPictureUnit item);
		/**
         * 添加
         */
		void onAdd(ProjectEditorPictureUnit item);
	}

}
