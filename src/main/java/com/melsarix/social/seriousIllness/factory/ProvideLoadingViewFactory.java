/*
 * Supplies a LoadingView by having the module's provideLoadingView wrap a PostTagChoosePresenter
 * drawn from the provider on each call. Control runs through get(), create(), createFromProvider
 * and provideValue, and the module and provider fields are read only in create().
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.LoadingView;
import com.melsarix.social.seriousIllness.view.PostTagChoosePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoadingViewFactory implements Factory<LoadingView> {
    private CastModule module;
    private Provider<PostTagChoosePresenter> provider;

    public ProvideLoadingViewFactory(CastModule module, Provider<PostTagChoosePresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LoadingView get() {
        return create();
    }

    public LoadingView create() {
        return createFromProvider(module, provider);
    }

    public static LoadingView createFromProvider(CastModule module, Provider<PostTagChoosePresenter> provider) {
        return provideValue(module, provider.get());
    }

    /**
     * Fails with NullPointerException, rather than returning null, when the module yields null.
     */
    public static LoadingView provideValue(CastModule instance, PostTagChoosePresenter postTagChoosePresenter) {
        return Preconditions.checkNotNull(instance.provideLoadingView(postTagChoosePresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
