/*
 * Common holder type for unit models; it adds no behaviour and only passes the item view to the
 * editor view holder base.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorUnitViewHolder<T extends ProjectEditorUnitModel> extends ProjectEditorViewHolder<T> {

    public ProjectEditorUnitViewHolder(View itemView) {
        super(itemView);
    }
}
