/*
 * Supplies a SubjectPostView by taking a PostTabPresenter from the provider and passing it to the
 * module's provideSubjectPostView. get() goes through create() and createFromProvider to
 * provideValue. Nothing is cached, so every get() asks the provider and the module again.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.PostTabPresenter;
import com.melsarix.social.seriousIllness.view.SubjectPostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSubjectPostViewFactory implements Factory<SubjectPostView> {
    private CastModule module;
    private Provider<PostTabPresenter> provider;

    public ProvideSubjectPostViewFactory(CastModule module, Provider<PostTabPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SubjectPostView get() {
        return create();
    }

    public SubjectPostView create() {
        return createFromProvider(module, provider);
    }

    public static SubjectPostView createFromProvider(CastModule module, Provider<PostTabPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static SubjectPostView provideValue(CastModule instance, PostTabPresenter postTabPresenter) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideSubjectPostView(postTabPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
