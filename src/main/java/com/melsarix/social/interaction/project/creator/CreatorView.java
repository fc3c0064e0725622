/*
 * Actions for a project's creator panel: loading the creator's trends and reading the creator's
 * avatar and nickname.
 */
package com.melsarix.social.interaction.project.creator;

import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentView;

public interface CreatorView extends ProjectCommentView {
    void loadCreator();

    String getAvatar();

    String getNickname();
}
