/*
 * Supplies a ChannelVideoContract: an ArticlePresenter taken from the provider goes to the
 * module's provideChannelVideoContract, and the result is checked for null before it is returned.
 * Each get() repeats the whole chain, so the provider is queried once per request.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.ArticlePresenter;
import com.melsarix.social.seriousIllness.presenter.ChannelVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChannelVideoContractFactory implements Factory<ChannelVideoContract> {
    /**
     * Module holding the provide method; create() passes it on unchanged.
     */
    private CastModule module;
    private Provider<ArticlePresenter> provider;

    public ProvideChannelVideoContractFactory(CastModule module, Provider<ArticlePresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ChannelVideoContract get() {
        return create();
    }

    public ChannelVideoContract create() {
        return createFromProvider(module, provider);
    }

    public static ChannelVideoContract createFromProvider(CastModule module, Provider<ArticlePresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static ChannelVideoContract provideValue(CastModule instance, ArticlePresenter articlePresenter) {
        return Preconditions.checkNotNull(instance.provideChannelVideoContract(articlePresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
