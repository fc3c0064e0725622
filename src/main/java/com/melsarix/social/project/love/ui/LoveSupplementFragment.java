/*
 * A card-list screen for supplementary credit information, backed by a ProjectSupplementPresenter
 * that is kept in a field so it can be destroyed along with the view.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.basic.ProjectPanelView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.project.love.verify.ProjectEditorView;
import com.melsarix.social.project.love.verify.ProjectSupplementPresenter;

public class LoveSupplementFragment extends ProjectCardBaseFragment implements
        ProjectPanelView {
    private ProjectEditorView supplementPresenter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        barTool.setTitle("增信补充");
    }

    @Override
    protected ProjectCardListView2 createCardPresenter() {
        // Storing the presenter here lets onDestroyView release it; if createCardPresenter never ran,
        // the null check there skips the call.
        supplementPresenter = new ProjectSupplementPresenter(getContext(), this);
        return supplementPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (supplementPresenter != null) {
            supplementPresenter.onDestroy();
        }
    }
}
