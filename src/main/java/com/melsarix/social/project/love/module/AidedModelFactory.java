/*
 * Supplies a ProjectAlertContract by handing the ProjectAlertPresenter from the provider's b() to
 * ResultModule.toResultPresenter. Calls run from b() to create() to createFromProvider to
 * provideValue, and the static methods work without an instance.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.presenter.ProjectAlertContract;
import com.melsarix.social.project.love.presenter.ProjectAlertPresenter;

public final class AidedModelFactory implements a.a.b_2<ProjectAlertContract> {
    private ResultModule module;
    private javax.a.a_2<ProjectAlertPresenter> provider;

    @Override
    public ProjectAlertContract b() {
        return create();
    }

    public ProjectAlertContract create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectAlertContract createFromProvider(ResultModule module, javax.a.a_2<ProjectAlertPresenter> provider) {
        return provideValue(module, provider.b());
    }

    public static ProjectAlertContract provideValue(ResultModule module, ProjectAlertPresenter presenter) {
        // The module's output and a null-return message go to a.a.d_2.a, whose result is returned.
        return a.a.d_2.a(module.toResultPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
