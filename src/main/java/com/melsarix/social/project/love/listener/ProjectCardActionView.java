/*
 * Adds card-id based actions to ProjectCardView: updating the card at a position, and showing or
 * hiding a card.
 */
package com.melsarix.social.project.love.listener;

public interface ProjectCardActionView extends ProjectCardView {

    /**
     * 更新某张卡
     */
    void updateCard(int position, int cardId);

    /**
     * 将某张卡显示
     */
    void showCard(int cardId);

    /**
     * 将某张卡不显示
     */
    void hideCard(int cardId);
}
