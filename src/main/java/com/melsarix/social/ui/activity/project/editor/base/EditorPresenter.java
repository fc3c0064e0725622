/*
 * Abstract presenter for an editor fragment: submit() runs when the commit button is pressed, and
 * getItems() supplies the rows for a fresh form.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import com.melsarix.social.interaction.LoginInteraction;

import java.util.List;

/**
 * 表单编辑器的 Presenter
 */
public abstract class EditorPresenter<H extends ProjectEditorBaseFragment> extends LoginInteraction<H> {
    public abstract void submit();

    public abstract List<EditorItem> getItems();

    protected EditorPresenter() {
        super(null);
    }
}
