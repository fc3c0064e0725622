/*
 * Supplies a ProjectBasicView built from a ProjectBasicFragment. The fragment comes from the
 * provider's get(), ResultModule.toAlertView turns it into the view, and get() just forwards to
 * create().
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.alert.ProjectBasicFragment;
import com.melsarix.social.project.love.alert.ProjectBasicView;

public final class LoveSettingsFactory implements dagger.internal.Factory<ProjectBasicView> {
    private ResultModule module;
    private javax.inject.Provider<ProjectBasicFragment> provider;

    @Override
    public ProjectBasicView get() {
        return create();
    }

    public ProjectBasicView create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectBasicView createFromProvider(ResultModule module, javax.inject.Provider<ProjectBasicFragment> provider) {
        // Calls provider.get() on every invocation, and this class holds no fragment of its own
        // between calls.
        return provideValue(module, provider.get());
    }

    public static ProjectBasicView provideValue(ResultModule module, ProjectBasicFragment fragment) {
        return dagger.internal.Preconditions.checkNotNull(module.toAlertView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
