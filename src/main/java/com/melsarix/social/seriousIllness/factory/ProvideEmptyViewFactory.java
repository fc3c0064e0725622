/*
 * Supplies an EmptyView by passing the EmbedFragment from the provider to the module's
 * provideEmptyView. get() calls create(), which sends the stored module and provider through
 * createFromProvider to provideValue, with no caching between calls.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.EmbedFragment;
import com.melsarix.social.seriousIllness.view.EmptyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEmptyViewFactory implements Factory<EmptyView> {
    private CastModule module;
    /**
     * Source of the fragment passed to the module.
     */
    private Provider<EmbedFragment> provider;

    public ProvideEmptyViewFactory(CastModule module, Provider<EmbedFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public EmptyView get() {
        return create();
    }

    public EmptyView create() {

        return createFromProvider(module, provider);
    }

    public static EmptyView createFromProvider(CastModule module,
                                               Provider<EmbedFragment> provider) {
        return provideValue(module, provider.get());
    }

    public static EmptyView provideValue(CastModule instance,
                                         EmbedFragment embedFragment) {
        // A null EmptyView from the module is never returned; checkNotNull throws
        // NullPointerException instead.
        return Preconditions.checkNotNull(instance.provideEmptyView(embedFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
