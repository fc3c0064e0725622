/*
 * Presenter contract for the editor fragment: it supplies the first set of models and carries out
 * the commit chosen from the menu.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import com.melsarix.social.interaction.GenericPresenter;

import java.util.List;

/**
 * 项目编辑器 Presenter 基类
 */
public abstract class ProjectEditorBasePresenter<H extends ProjectEditorBaseFragment>
    extends GenericPresenter<H> {

  protected ProjectEditorBasePresenter() {
    super(null);
  }

  public abstract List<ProjectEditorBaseModel> loadModels();

  public abstract void commit();
}
