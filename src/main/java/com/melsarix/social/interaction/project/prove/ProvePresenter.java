/*
 * Contract for a project's prove list screen: intent handling, paging, deleting, opening a prove
 * and a self flag.
 */
package com.melsarix.social.interaction.project.prove;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * 项目证实
 */
public interface ProvePresenter extends Presenter {
    boolean isSelf();
    void handleIntent(Intent intent);
    void deleteProve(String uuid);
    void openProve();
    void loadPage(int page);
    String getUuid();

}
