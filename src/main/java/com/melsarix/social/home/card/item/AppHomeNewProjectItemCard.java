package com.melsarix.social.home.card.item;

/**
 * My project in the new home layout (abVersion "b"); it carries the same data as the card it is
 * made from, so share events for it reach the subscribers of AppHomeProjectItemCard.
 */
public class AppHomeNewProjectItemCard extends AppHomeProjectItemCard {

    public AppHomeNewProjectItemCard(AppHomeProjectItemCard card) {
        copyFrom(card);
    }
}
