/*
 * Supplies an ArticleChannelView made by the module's provideArticleChannelView from an
 * ArticleListPresenter obtained through the provider. get() only forwards to create(), which
 * forwards the stored module and provider to the static chain.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.ArticleChannelView;
import com.melsarix.social.seriousIllness.view.ArticleListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideArticleChannelViewFactory implements Factory<ArticleChannelView> {
    private CastModule module;
    private Provider<ArticleListPresenter> provider;

    public ProvideArticleChannelViewFactory(CastModule module, Provider<ArticleListPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ArticleChannelView get() {
        return create();
    }

    public ArticleChannelView create() {
        return createFromProvider(module, provider);
    }

    public static ArticleChannelView createFromProvider(CastModule module, Provider<ArticleListPresenter> provider) {
        // provider.get() runs before the module is called, so a failure there stops the chain
        // before any view is made.
        return provideValue(module, provider.get());
    }

    public static ArticleChannelView provideValue(CastModule instance, ArticleListPresenter articleListPresenter) {
        return Preconditions.checkNotNull(instance.provideArticleChannelView(articleListPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
