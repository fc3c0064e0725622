/*
 * Supplies a ProjectAlertView by asking the provider's get() for a ProjectStateDialogFragment and
 * passing it to AlertModule.toBasicView. The instance methods use the stored module and provider,
 * while the static ones take them as arguments.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.alert.ProjectAlertView;
import com.melsarix.social.project.love.alert.ProjectStateDialogFragment;

public final class LoveFormFactory implements dagger.internal.Factory<ProjectAlertView> {
    private AlertModule module;
    private javax.inject.Provider<ProjectStateDialogFragment> provider;

    @Override
    public ProjectAlertView get() {
        return create();
    }

    public ProjectAlertView create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectAlertView createFromProvider(AlertModule module, javax.inject.Provider<ProjectStateDialogFragment> provider) {
        return provideValue(module, provider.get());
    }

    public static ProjectAlertView provideValue(AlertModule module, ProjectStateDialogFragment fragment) {
        // The view from toBasicView and a null-return message go to Preconditions.checkNotNull,
        // whose return value is the result.
        return dagger.internal.Preconditions.checkNotNull(module.toBasicView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
