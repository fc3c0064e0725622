package com.melsarix.social.project.loveradio.a;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.basic.ProjectListView;

import java.util.List;

/**
 * The love radio publish form: a card list screen that takes the form cards from its presenter.
 */
public interface LoveRadioPublishView extends ProjectListView {

    /**
     * Shows the given form cards in the list.
     */
    void appendCards(List<BaseCard> edits);
}
