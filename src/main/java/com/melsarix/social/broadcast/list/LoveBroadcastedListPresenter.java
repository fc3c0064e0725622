/*
 * Presenter contract with one call, loadList, whose string argument selects a refresh or a
 * load-more.
 */
package com.melsarix.social.broadcast.list;

import com.melsarix.social.interaction.Presenter;

public interface LoveBroadcastedListPresenter extends Presenter {
    void loadList(String what);
}
