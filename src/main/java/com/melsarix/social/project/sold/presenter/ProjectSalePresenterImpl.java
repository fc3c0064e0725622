package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.net.Uri;

import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.sold.view.ProjectSaleView;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

/**
 * Keeps the current tab, starting on the first one that the activity marks at start: switching
 * unmarks the previous tab and marks the new one; a switch to the current tab changes nothing.
 */
public class ProjectSalePresenterImpl extends BasePresenter implements ProjectSalePresenter {

    private ProjectSaleView view;
    private int currentIndex = 0;

    public ProjectSalePresenterImpl(Context context, ProjectSaleView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        view.setTabUnselected(currentIndex);
        view.setTabSelected(index);
        currentIndex = index;
    }

    @Override
    public void onAddClicked() {
        // Opens the sale editor with status "publish", as the publish menu does.
        Uri uri = Router.RouterUris.projectEditorSaleUri.buildUpon().appendQueryParameter("status", "publish").build();
        UriRouter.openUri(context, uri, 117);
    }
}
