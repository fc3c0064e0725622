package com.melsarix.social.project.love.verify;

/**
 * 项目编辑控制器
 */
public interface ProjectEditorView extends ProjectCardListView2 {

}
