package com.melsarix.social.project.dream.presenter;

/**
 * Loads the dream user page's cards: the user's logo and the function entries.
 */
public interface DreamUserPresenter {

    void loadData();

    void detachView();
}
