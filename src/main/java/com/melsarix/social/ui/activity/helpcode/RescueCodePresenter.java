/*
 * Lists the actions the rescue-code screen asks of its presenter: loading cards and copying a
 * code.
 */
package com.melsarix.social.ui.activity.helpcode;

import com.melsarix.social.interaction.Presenter;

interface RescueCodePresenter extends Presenter {
    void loadCards(String actionType);
    void copyCode(String code);
}
