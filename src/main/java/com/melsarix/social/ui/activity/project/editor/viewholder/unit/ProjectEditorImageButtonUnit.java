/*
 * Stores an image button's selection state, icon, label, style, sort order and extra flags, and
 * restores them from a Parcel in a fixed order.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

public class ProjectEditorImageButtonUnit extends ProjectEditorUnit<ProjectEditorImageButtonUnitViewHolder> {

	public static final Parcelable.Creator<ProjectEditorImageButtonUnit> CREATOR = new Parcelable.Creator<ProjectEditorImageButtonUnit>() {
		@Override
		public ProjectEditorImageButtonUnit createFromParcel(Parcel parcel) {
			return new ProjectEditorImageButtonUnit(parcel);
		}

		@Override
		public ProjectEditorImageButtonUnit[] newArray(int size) {
			return new ProjectEditorImageButtonUnit[size];
		}
	};

	public boolean selected;
	protected int iconRes;
	protected CharSequence label;
	/**
	 * Not written to the parcel, so a restored unit has no click listener until one is assigned.
	 */
	protected View.OnClickListener clickListener;
	protected int style;
	protected int extraFlags;
	protected int sortOrder;

	/**
	 * Fields are read in exactly the order writeToParcel writes them: style, sortOrder, then
	 * extraFlags. Changing one side without the other shifts every later value. selected travels
	 * as an int, 1 for true.
	 */
	protected ProjectEditorImageButtonUnit(Parcel parcel) {
		super(parcel);
		selected = parcel.readInt() == 1;
		iconRes = parcel.readInt();
		label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
		style = parcel.readInt();
		sortOrder = parcel.readInt();
		extraFlags = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(selected ? 1 : 0);
		parcel.writeInt(iconRes);
		TextUtils.writeToParcel(label, parcel, flags);
		parcel.writeInt(style);
		parcel.writeInt(sortOrder);
		parcel.writeInt(extraFlags);
	}

	@Override
	public void recycle() {
	}

}
