/*
 * Supplies a ProjectBasicContract. create() passes the stored ResultModule and the presenter from
 * the provider's b() into module.toAlertPresenter, and b() simply delegates to create().
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.presenter.ProjectBasicContract;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenter;

public final class AidedInfoFactory implements a.a.b_2<ProjectBasicContract> {
    private ResultModule module;
    private javax.a.a_2<ProjectBasicPresenter> provider;

    @Override
    public ProjectBasicContract b() {
        return create();
    }

    public ProjectBasicContract create() {
        return createFromProvider(this.module, this.provider);
    }

    /**
     * Being static, this can build the value without a factory instance; it calls provider.b()
     * each time and keeps nothing between calls.
     */
    public static ProjectBasicContract createFromProvider(ResultModule module, javax.a.a_2<ProjectBasicPresenter> provider) {
        return provideValue(module, provider.b());
    }

    public static ProjectBasicContract provideValue(ResultModule module, ProjectBasicPresenter presenter) {
        // The module's result goes to a.a.d_2.a with a null-return message, and that call's return
        // value is what every path here returns.
        return a.a.d_2.a(module.toAlertPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
