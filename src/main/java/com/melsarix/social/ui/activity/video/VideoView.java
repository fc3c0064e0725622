/*
 * Defines what VideoPresenter needs from its screen: adding cards, reaching the shared CardAdapter
 * whose items it edits in place, and reporting collect and uncollect results.
 */
package com.melsarix.social.ui.activity.video;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface VideoView extends BaseView {

    /**
     * add card
     */
    void addCard(BaseCard baseCard);

    /**
     * get adapter
     */
    CardAdapter getAdapter();

    /**
     * collect success
     */
    void onCollected();

    /**
     * uncollect success
     */
    void onUncollected();
}
