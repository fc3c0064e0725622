/*
 * Supplies a VideoListContract made by the module's provideVideoListContract from a
 * VideoListPresenter taken from the provider. Requests run through get(), create(),
 * createFromProvider and provideValue, and each one queries the provider again.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.VideoListContract;
import com.melsarix.social.seriousIllness.presenter.VideoListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVideoListContractFactory implements Factory<VideoListContract> {
    private CastModule module;
    /**
     * Provider consulted on every request; this factory does not keep its presenter.
     */
    private Provider<VideoListPresenter> provider;

    public ProvideVideoListContractFactory(CastModule module,
                                           Provider<VideoListPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public VideoListContract get() {
        return create();
    }

    public VideoListContract create() {
        return createFromProvider(module, provider);
    }

    public static VideoListContract createFromProvider(CastModule module,
                                                       Provider<VideoListPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static VideoListContract provideValue(CastModule instance,
                                                 VideoListPresenter videoListPresenter) {
        // The module's result must be non-null, or checkNotNull throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideVideoListContract(videoListPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
