/*
 * Card host contract plus a callback that reports a card's checked-state change by view type.
 */
package com.melsarix.social.project.love.listener;

public interface PropertyCheckView extends CardBaseView {
    /**
     * checked方法
     */
    void onCheckChanged(int itemViewType, boolean isChecked);

}
