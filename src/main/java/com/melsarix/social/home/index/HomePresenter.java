/*
 * Home presenter contract: loading the user and the cards, the page id for share links, and
 * sharing a project card.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.interaction.Presenter;

public interface HomePresenter extends Presenter {

    void loadUser();

    void loadHomeData(String tag);

    void setShareSource(int shareSource);

    void share(int shareType, AppHomeProjectItemCard card);
}
