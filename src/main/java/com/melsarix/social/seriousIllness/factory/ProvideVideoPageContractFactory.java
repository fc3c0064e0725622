/*
 * Supplies a VideoPageContract: the provider's VideoPagePresenter is handed to the module's
 * provideVideoPageContract, and the result is null-checked. The chain of get(), create(),
 * createFromProvider and provideValue runs in full on every request.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.VideoPageContract;
import com.melsarix.social.seriousIllness.presenter.VideoPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVideoPageContractFactory implements Factory<VideoPageContract> {
    private CastModule module;
    private Provider<VideoPagePresenter> provider;

    public ProvideVideoPageContractFactory(CastModule module, Provider<VideoPagePresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public VideoPageContract get() {
        return create();
    }

    public VideoPageContract create() {
        return createFromProvider(module, provider);
    }

    /**
     * The presenter is fetched here, once per call, and passed straight to provideValue.
     */
    public static VideoPageContract createFromProvider(CastModule module, Provider<VideoPagePresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static VideoPageContract provideValue(CastModule instance, VideoPagePresenter videoPagePresenter) {
        // Throws NullPointerException with this message on a null contract.
        return Preconditions.checkNotNull(instance.provideVideoPageContract(videoPagePresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
