/*
 * Lets the tab host ask for a tab decision or force the next one.
 */
package com.melsarix.social.home.index.form;

import com.melsarix.social.interaction.Interaction;

public interface TabPresenter extends Interaction {
    void refresh();

    void markDirty();
}
