/*
 * Supplies a ProjectBasicView built from a ProjectBasicFragment. The fragment comes from the
 * provider's b(), ResultModule.toAlertView turns it into the view, and b() just forwards to
 * create().
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.alert.ProjectBasicFragment;
import com.melsarix.social.project.love.alert.ProjectBasicView;

public final class LoveSettingsFactory implements a.a.b_2<ProjectBasicView> {
    private ResultModule module;
    private javax.a.a_2<ProjectBasicFragment> provider;

    @Override
    public ProjectBasicView b() {
        return create();
    }

    public ProjectBasicView create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectBasicView createFromProvider(ResultModule module, javax.a.a_2<ProjectBasicFragment> provider) {
        // Calls provider.b() on every invocation, and this class holds no fragment of its own
        // between calls.
        return provideValue(module, provider.b());
    }

    public static ProjectBasicView provideValue(ResultModule module, ProjectBasicFragment fragment) {
        return a.a.d_2.a(module.toAlertView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
