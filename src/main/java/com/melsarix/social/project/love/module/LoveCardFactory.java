/*
 * Supplies a PreReviewView from a ProjectLoveResultFragment obtained through the provider's b(),
 * using ResultModule.toResultView for the conversion. b() delegates to create(), which delegates
 * to the static createFromProvider.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.alert.PreReviewView;
import com.melsarix.social.project.love.alert.ProjectLoveResultFragment;

public final class LoveCardFactory implements a.a.b_2<PreReviewView> {
    private ResultModule module;
    private javax.a.a_2<ProjectLoveResultFragment> provider;

    @Override
    public PreReviewView b() {
        return create();
    }

    public PreReviewView create() {
        return createFromProvider(this.module, this.provider);
    }

    public static PreReviewView createFromProvider(ResultModule module, javax.a.a_2<ProjectLoveResultFragment> provider) {
        return provideValue(module, provider.b());
    }

    public static PreReviewView provideValue(ResultModule module, ProjectLoveResultFragment fragment) {
        // Callers that already hold a fragment can call this directly and skip the provider, but
        // the output still goes through a.a.d_2.a.
        return a.a.d_2.a(module.toResultView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
