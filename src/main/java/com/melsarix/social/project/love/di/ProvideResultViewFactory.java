/*
 * Passes the ProjectStateDialog to ProjectReviewModule.provideResultView, ignores any result, then
 * null-checks the dialog and returns it typed as ProjectAlertView.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.basic.ProjectAlertView;
import com.melsarix.social.project.love.basic.ProjectStateDialog;

public final class ProvideResultViewFactory {

    public static ProjectAlertView provide(ProjectReviewModule instance, ProjectStateDialog dialog) {
        instance.provideResultView(dialog);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

}
