/*
 * Supplement screen built on the shared card list. It creates a supplement presenter through the
 * parent's hook and keeps it so it can be destroyed with the view. It sets a fixed title after the
 * parent's toolbar setup.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.basic.ProjectPanelView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.project.love.verify.ProjectEditorView;
import com.melsarix.social.project.love.verify.ProjectSupplementPresenter;

public class ProjectPropertyAddFragment extends ProjectBaseFragment implements ProjectPanelView {
    private ProjectEditorView presenter;

    @Override
    protected ProjectCardListView2 createEditPresenter() {
        // Held here as ProjectEditorView, while the parent holds the same object as its presenter.
        presenter = new ProjectSupplementPresenter(getContext(), this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // Set after super, so the parent's toolbar setup cannot replace this title.
        barTool.setTitle("增信补充");
    }
}
