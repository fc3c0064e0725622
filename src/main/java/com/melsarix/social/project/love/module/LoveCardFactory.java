/*
 * Supplies a PreReviewView from a ProjectLoveResultFragment obtained through the provider's get(),
 * using ResultModule.toResultView for the conversion. get() delegates to create(), which delegates
 * to the static createFromProvider.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.alert.PreReviewView;
import com.melsarix.social.project.love.alert.ProjectLoveResultFragment;

public final class LoveCardFactory implements dagger.internal.Factory<PreReviewView> {
    private ResultModule module;
    private javax.inject.Provider<ProjectLoveResultFragment> provider;

    @Override
    public PreReviewView get() {
        return create();
    }

    public PreReviewView create() {
        return createFromProvider(this.module, this.provider);
    }

    public static PreReviewView createFromProvider(ResultModule module, javax.inject.Provider<ProjectLoveResultFragment> provider) {
        return provideValue(module, provider.get());
    }

    public static PreReviewView provideValue(ResultModule module, ProjectLoveResultFragment fragment) {
        // Callers that already hold a fragment can call this directly and skip the provider, but
        // the output still goes through Preconditions.checkNotNull.
        return dagger.internal.Preconditions.checkNotNull(module.toResultView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
