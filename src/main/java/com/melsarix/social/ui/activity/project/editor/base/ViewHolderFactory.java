/*
 * Single-method contract the adapter uses to build a holder for a view type.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.content.Context;

public interface ViewHolderFactory {

    ProjectEditorViewHolder create(Context context, int viewType);

}
