/*
 * Passes the ProjectLoveResultFragment to ProjectBasicModule.provideAlertView, ignores any result,
 * then null-checks the fragment and returns it as PreReviewView.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.basic.PreReviewView;
import com.melsarix.social.project.love.basic.ProjectLoveResultFragment;

public final class ProvidePreReviewViewFactory {
    public static PreReviewView provide(ProjectBasicModule instance, ProjectLoveResultFragment view) {
        instance.provideAlertView(view);
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
