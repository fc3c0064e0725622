package com.melsarix.social.interaction.project.userlist;

import com.melsarix.social.interaction.Presenter;

/**
 * Loads one of the user's project lists (followed, launched or backed) page by page, filtered by
 * project state.
 */
public interface UserProjectListPresenter extends Presenter {

    void loadProjects(String state, String wayNext);
}
