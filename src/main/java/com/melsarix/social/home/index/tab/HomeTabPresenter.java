/*
 * refresh picks the page, and markPendingRefresh forces the next refresh to reload the home page.
 */
package com.melsarix.social.home.index.tab;

import com.melsarix.social.interaction.Presenter;

public interface HomeTabPresenter extends Presenter {
    void refresh();

    void markPendingRefresh();
}
