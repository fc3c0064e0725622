/*
 * Passes the given ProjectAlertPresenterImpl to ProjectBasicModule.provideAlertPresenter without
 * using any value it returns, then null-checks that same presenter (a null argument throws
 * NullPointerException) and returns it as the ProjectAlertPresenter.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.verify.ProjectAlertPresenter;
import com.melsarix.social.project.love.verify.ProjectAlertPresenterImpl;

public final class ProvideAlertPresenterFactory {

    public static ProjectAlertPresenter provide(ProjectBasicModule instance, ProjectAlertPresenterImpl presenter) {
        instance.provideAlertPresenter(presenter);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
