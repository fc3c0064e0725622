/*
 * Holds an add-picture button's settings and opens the photo picker when the button is tapped. The
 * request code, maximum count and position survive parceling. The host screen does not, and
 * arrives later through fillParams under the HOST key; until then a tap does nothing.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.helper.photo.PhotoPickHelper;

import java.util.Map;

public class ProjectEditorAddPictureUnit extends ProjectEditorUnit<ProjectEditorAddPictureUnitViewHolder> {

	public static final Parcelable.Creator<ProjectEditorAddPictureUnit> CREATOR = new Parcelable.Creator<ProjectEditorAddPictureUnit>() {
		@Override
		public ProjectEditorAddPictureUnit createFromParcel(Parcel parcel) {
			return new ProjectEditorAddPictureUnit(parcel);
		}

		@Override
		public ProjectEditorAddPictureUnit[] newArray(int size) {
			return new ProjectEditorAddPictureUnit[size];
		}
	};

	public final int requestCode;
	protected int maxCount;
	public int position;

	protected Activity activity;
	protected Fragment fragment;

	/**
	 * Reads in the order writeToParcel writes, after the base class's own data.
	 */
	protected ProjectEditorAddPictureUnit(Parcel parcel) {
		super(parcel);
		requestCode = parcel.readInt();
		maxCount = parcel.readInt();
		position = parcel.readInt();
	}

	@Override
	public void fillParams(Map<String, Object> params) {
		super.fillParams(params);
		if (params.containsKey("HOST")) {
			setHost(params.get("HOST"));
		}
	}

	/**
	 * A null host clears both references, but a Fragment or Activity sets only its own field, so
	 * an earlier host of the other kind stays. Other types are ignored.
	 */
	public void setHost(Object object) {
		if (object == null) {
			activity = null;
			fragment = null;
		} else {
			if (object instanceof Fragment) {
				fragment = (Fragment) object;
			} else if (object instanceof Activity) {
				activity = (Activity) object;
			}
		}
	}

	final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// A fragment host is preferred over an activity when both are set.
			if (fragment != null) {
				PhotoPickHelper.startPicker(fragment, requestCode, position);
			} else if (activity != null) {
				PhotoPickHelper.startPicker(activity, requestCode, position);
			}
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(requestCode);
		parcel.writeInt(maxCount);
		parcel.writeInt(position);
	}

	@Override
	public void recycle() {
	}

}
