/*
 * Supplies an ArticleApi produced by the module's provideArticleApi from a SeriousIllnessPresenter
 * that the provider hands out. Each get() walks create(), createFromProvider and provideValue
 * afresh, with nothing cached.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.community.ArticleApi;
import com.melsarix.social.seriousIllness.community.SeriousIllnessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideArticleApiFactory implements Factory<ArticleApi> {
    private CastModule module;
    /**
     * Source of the presenter; it is asked once for every get() call.
     */
    private Provider<SeriousIllnessPresenter> provider;

    public ProvideArticleApiFactory(CastModule module, Provider<SeriousIllnessPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleApi get() {
        return create();
    }

    public ArticleApi create() {
        return createFromProvider(module, provider);
    }

    public static ArticleApi createFromProvider(CastModule module, Provider<SeriousIllnessPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static ArticleApi provideValue(CastModule instance, SeriousIllnessPresenter seriousIllnessPresenter) {
        // checkNotNull turns a null ArticleApi into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideArticleApi(seriousIllnessPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
