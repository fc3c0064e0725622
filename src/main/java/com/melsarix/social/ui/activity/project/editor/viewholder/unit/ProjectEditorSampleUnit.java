/*
 * Shows sample images with a caption and opens a preview of them on tap. Both the image ids and
 * the caption are saved to and restored from a Parcel.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.helper.photo.PhotoPickHelper;

public class ProjectEditorSampleUnit extends ProjectEditorUnit<ProjectEditorSampleViewHolder> {
	public static final Parcelable.Creator<ProjectEditorSampleUnit> CREATOR = new Parcelable.Creator<ProjectEditorSampleUnit>() {
		@Override
		public ProjectEditorSampleUnit createFromParcel(Parcel parcel) {
			return new ProjectEditorSampleUnit(parcel);
		}

		@Override
		public ProjectEditorSampleUnit[] newArray(int size) {
			return new ProjectEditorSampleUnit[size];
		}
	};

	protected int[] imageIds;
	protected CharSequence caption;

	protected ProjectEditorSampleUnit(Parcel parcel) {
		super(parcel);
		// createIntArray returns null when a null array was written, which the click handler
		// checks for.
		imageIds = parcel.createIntArray();
		caption = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeIntArray(imageIds);
		TextUtils.writeToParcel(caption, parcel, flags);
	}

	final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// With no image ids there is nothing to preview, so the tap is ignored.
			if (imageIds == null) return;
			PhotoPickHelper.previewImages(view.getContext(), imageIds);
		}
	};

	@Override
	public void recycle() {
	}
}
