/*
 * Calls ProjectBasicModule.provideBasicPresenter with the given ProjectBasicPresenterImpl,
 * discards any result, then null-checks the argument itself and returns it typed as the
 * ProjectBasicPresenter interface.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.verify.ProjectBasicPresenter;
import com.melsarix.social.project.love.verify.ProjectBasicPresenterImpl;

public final class ProvideBasicPresenterFactory {

    public static ProjectBasicPresenter provide(ProjectBasicModule instance, ProjectBasicPresenterImpl presenter) {
        instance.provideBasicPresenter(presenter);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
