package com.melsarix.social.project.loveradio.b;

import com.melsarix.social.project.love.verify.ProjectCardListView;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * Presenter of the love radio publish form: builds the form cards, loads how many projects the
 * chosen region offers, and hands the checked form on to the confirm page.
 */
public interface LoveRadioPublishPresenter extends ProjectCardListView {

    /**
     * Builds the form cards; called once the screen is set up.
     */
    void init();

    /**
     * The region card now holds the region the user picked.
     */
    void selectRegion(LoveRadioRegionCard card);

    /**
     * Submits the form with the result of the cards' check.
     */
    void submit(ProjectFilter info);

    void destroy();
}
