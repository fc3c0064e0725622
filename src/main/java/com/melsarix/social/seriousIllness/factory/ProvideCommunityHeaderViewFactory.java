/*
 * Supplies a CommunityHeaderView produced by the module's provideCommunityHeaderView from the
 * IllInfoTabFragment that the provider returns. get() delegates to create(), which passes the
 * stored module and provider into createFromProvider and then provideValue.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.CommunityHeaderView;
import com.melsarix.social.seriousIllness.view.IllInfoTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCommunityHeaderViewFactory implements Factory<CommunityHeaderView> {
    private CastModule module;
    private Provider<IllInfoTabFragment> provider;

    public ProvideCommunityHeaderViewFactory(CastModule module,
                                             Provider<IllInfoTabFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CommunityHeaderView get() {
        return create();
    }

    public CommunityHeaderView create() {
        return createFromProvider(module, provider);
    }

    public static CommunityHeaderView createFromProvider(CastModule module,
                                                         Provider<IllInfoTabFragment> provider) {
        // One provider.get() per request; the fragment is passed on without being kept.
        return provideValue(module, provider.get());
    }

    public static CommunityHeaderView provideValue(CastModule instance,
                                                   IllInfoTabFragment illInfoTabFragment) {
        // A null view from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCommunityHeaderView(illInfoTabFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
