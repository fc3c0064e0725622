/*
 * Base contract for card hosts: it takes CardAdapter item clicks and refreshes one card by
 * position.
 */
package com.melsarix.social.project.love.listener;

import com.melsarix.social.ui.adapter.CardAdapter;

public interface CardBaseView extends CardAdapter.OnItemClickListener {
    /**
     * 刷新一个space
     */
    void notifyCardChanged(int position);

}
