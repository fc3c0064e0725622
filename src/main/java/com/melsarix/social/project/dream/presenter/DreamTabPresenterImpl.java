package com.melsarix.social.project.dream.presenter;

import android.content.Context;
import android.net.Uri;

import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.dream.view.DreamTabView;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

/**
 * Keeps the current tab, starting on the first one that the activity marks at start: switching
 * unmarks the previous tab and marks the new one; a click on the current tab changes nothing.
 */
public class DreamTabPresenterImpl extends BasePresenter implements DreamTabPresenter {

    private DreamTabView view;
    private int currentIndex = 0;

    public DreamTabPresenterImpl(Context context, DreamTabView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onTabClicked(int index) {
        if (index == currentIndex) {
            return;
        }
        view.deselectTab(currentIndex);
        view.selectTab(index);
        currentIndex = index;
    }

    @Override
    public void onAddClicked() {
        // Opens the editor with template "dream" and status "publish", as the publish menu does.
        Uri uri = Router.RouterUris.projectEditorUri.buildUpon().appendQueryParameter("template", "dream").appendQueryParameter("status", "publish").build();
        UriRouter.openUri(context, uri, 117);
    }
}
