/*
 * A BaseView that receives a complete list of BaseCard items to render.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 展示卡片列表
 */
public interface ProjectCardsView extends BaseView {
    void showCards(List<BaseCard> data);
}
