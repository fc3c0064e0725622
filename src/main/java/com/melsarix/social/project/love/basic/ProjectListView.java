/*
 * Contract for a card list screen: it exposes its ProjectCardAdapter, shows or hides a text tip,
 * hides the header container and redraws the list.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectListView extends BaseView {
    /**
     * 显示或隐藏提示信息
     *
     * @param visible 是否显示
     * @param text    提示内容
     */
    void showTip(boolean visible, CharSequence text, int type);

    /**
     * 获取项目卡片适配器
     */
    ProjectCardAdapter getAdapter();

    /**
     * 隐藏页面头部提示信息
     */
    void hideContainer();

    /**
     * 刷新界面
     */
    void refreshAdapter();
}
