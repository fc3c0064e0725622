/*
 * Home page actions: load the card list for a named event, share a project card with a chosen
 * share type, and read the current user.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.interaction.Interaction;

public interface HomePagePresenter extends Interaction {
    void loadHomeData(String event);

    void shareProject(int shareType, AppHomeProjectItemCard card);

    void loadCurrentUser();
}
