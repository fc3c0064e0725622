/*
 * View side of ClueSubmitPresenter that renders the loaded love text; the keyboard, loading and
 * empty-state calls the presenter also makes come from InteractionView.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.interaction.InteractionView;

public interface ProjectLoveView extends InteractionView {
    void showProjectLove(ProjectLoveNewBean loveNewBean);
}
