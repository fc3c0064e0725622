/*
 * Calls ProjectReviewModule.provideResultPresenter with the given ProjectResultPresenterImpl,
 * discards any result, then null-checks that presenter and returns it as the
 * ProjectResultPresenter.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.verify.ProjectResultPresenter;
import com.melsarix.social.project.love.verify.ProjectResultPresenterImpl;

public final class ProvideResultPresenterFactory {
    public static ProjectResultPresenter provide(ProjectReviewModule instance, ProjectResultPresenterImpl presenter) {
        instance.provideResultPresenter(presenter);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
