/*
 * Adds showing and hiding an edit state for a card id to ProjectCardView.
 */
package com.melsarix.social.project.love.listener;

public interface ProjectCardEditView extends ProjectCardView {
    /**
     * edit方法
     */
    void showEdit(int cardId);

    /**
     * 隐藏edit方法
     */
    void hideEdit(int cardId);


}
