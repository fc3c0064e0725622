/*
 * Adds one no-argument callback, onDestory, to the ValueDispatcher contract.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.common;

import com.melsarix.social.bean.support.ValueDispatcher;

public interface DestroyableViewHolder extends ValueDispatcher {
    public void onDestory();
}
