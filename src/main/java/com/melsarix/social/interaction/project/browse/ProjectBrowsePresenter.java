package com.melsarix.social.interaction.project.browse;

import com.melsarix.social.interaction.Presenter;

public interface ProjectBrowsePresenter extends Presenter {

    void start();

    void loadTemplates();

    /**
     * The tags the user follows, as kept on this device; called again after the user edits them.
     */
    void loadTags();
}
