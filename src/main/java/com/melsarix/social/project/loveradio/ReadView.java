/*
 * Callbacks a presenter uses to push cards into a read-list screen, refresh a single item, or stop
 * the refresh indicator.
 */
package com.melsarix.social.project.loveradio;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface ReadView extends BaseView {

    /**
     * In the screens shown, a mode of "refresh" replaces the list and any other mode appends.
     */
    void onDataLoaded(List<BaseCard> data, String mode);

    CardAdapter getAdapter();

    void stopRefresh();

    void refresh(int position);

    void onDataReplaced(List<BaseCard> data);

    void showMessageRes(int strResInt);
}
