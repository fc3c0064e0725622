/*
 * Abstract base that ties editor unit models to unit view holders and passes Parcel restoration
 * straight to the shared editor model base.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

public abstract class ProjectEditorUnitModel<T extends ProjectEditorUnitViewHolder> extends ProjectEditorBaseModel<T> {

    protected ProjectEditorUnitModel(Parcel source) {
        super(source);
    }
}
