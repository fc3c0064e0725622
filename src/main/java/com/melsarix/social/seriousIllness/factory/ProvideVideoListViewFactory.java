/*
 * Supplies a VideoListView by having the module's provideVideoListView adapt the VideoListFragment
 * that the provider returns. get() forwards to create(), which hands the stored module and
 * provider to the static chain that ends in a null check.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.VideoListFragment;
import com.melsarix.social.seriousIllness.view.VideoListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVideoListViewFactory implements Factory<VideoListView> {
    private CastModule module;
    private Provider<VideoListFragment> provider;

    public ProvideVideoListViewFactory(CastModule module, Provider<VideoListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public VideoListView get() {
        return create();
    }

    public VideoListView create() {
        return createFromProvider(module, provider);
    }

    public static VideoListView createFromProvider(CastModule module,
                                                   Provider<VideoListFragment> provider) {
        // The fragment is fetched on each call, so nothing from an earlier request is reused here.
        return provideValue(module, provider.get());
    }

    public static VideoListView provideValue(CastModule instance,
                                             VideoListFragment videoListFragment) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideVideoListView(videoListFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
