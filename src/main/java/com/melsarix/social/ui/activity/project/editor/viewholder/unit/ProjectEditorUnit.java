/*
 * Common base for the unit items. It adds nothing to EditorItem beyond restoring from a Parcel and
 * tying each unit to its holder type.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

public abstract class ProjectEditorUnit<T extends ProjectEditorUnitViewHolder> extends EditorItem<T> {
	protected ProjectEditorUnit(Parcel parcel) {
		super(parcel);
	}
}
