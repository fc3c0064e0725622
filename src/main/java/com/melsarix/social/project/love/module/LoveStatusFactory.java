/*
 * Supplies a ProjectStatusContract, drawing on an AlertModule rather than the ResultModule used by
 * the factories above. The ProjectStatusPresenter from the provider's get() is passed to
 * toBasicPresenter.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.presenter.ProjectStatusContract;
import com.melsarix.social.project.love.presenter.ProjectStatusPresenter;

public final class LoveStatusFactory implements dagger.internal.Factory<ProjectStatusContract> {
    private AlertModule module;
    private javax.inject.Provider<ProjectStatusPresenter> provider;

    @Override
    public ProjectStatusContract get() {
        return create();
    }

    public ProjectStatusContract create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectStatusContract createFromProvider(AlertModule module, javax.inject.Provider<ProjectStatusPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static ProjectStatusContract provideValue(AlertModule module, ProjectStatusPresenter presenter) {
        // The result passes through Preconditions.checkNotNull with a null-return message, and
        // every path, including get(), ends here.
        return dagger.internal.Preconditions.checkNotNull(module.toBasicPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
