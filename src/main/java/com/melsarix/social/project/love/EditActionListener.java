/*
 * Callbacks an editor implements to hear about text focus, clearing and edits, content selection,
 * save and reset.
 */
package com.melsarix.social.project.love;

import android.widget.TextView;

import com.melsarix.social.ui.view.CatContentView;

/**
 * 编辑时相关功能操作监听
 */

public interface EditActionListener {


    void onFocusText(TextView textView);


    void onTextCleared(TextView textView);


    void onTextEdited(TextView textView);


    void onContentSelected(CatContentView contentView);

    void onSave();

    void onReset();
}
