/*
 * Editor entries that dispatch events and can be told to refresh.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.item;

import com.melsarix.social.bean.range.EventDispatcher;

public interface EditorItem extends EventDispatcher {
    void refresh();
}
