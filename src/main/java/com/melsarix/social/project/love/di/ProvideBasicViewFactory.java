/*
 * Passes the ProjectVerifyPayeeFragment to ProjectBasicModule.provideBasicView, ignores any return
 * value, then null-checks that fragment and returns it as the ProjectBasicView.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.basic.ProjectBasicView;
import com.melsarix.social.project.love.basic.ProjectVerifyPayeeFragment;

public final class ProvideBasicViewFactory {
    public static ProjectBasicView provide(ProjectBasicModule instance, ProjectVerifyPayeeFragment view) {
        instance.provideBasicView(view);
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
