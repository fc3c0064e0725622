/*
 * Supplies a HomeInfoView built by the module's provideHomeInfoView around a
 * PublicMedicalPresenter taken from the provider. get() delegates to create(), which feeds the
 * stored module and provider into the static methods.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.view.HomeInfoView;
import com.melsarix.social.seriousIllness.view.PublicMedicalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHomeInfoViewFactory implements Factory<HomeInfoView> {
    private CastModule module;
    private Provider<PublicMedicalPresenter> provider;

    public ProvideHomeInfoViewFactory(CastModule module, Provider<PublicMedicalPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public HomeInfoView get() {
        return create();
    }

    public HomeInfoView create() {
        return createFromProvider(module, provider);
    }

    public static HomeInfoView createFromProvider(CastModule module, Provider<PublicMedicalPresenter> provider) {
        return provideValue(module, provider.get());
    }

    /**
     * Usable on its own when a presenter is already at hand; it still refuses a null view by
     * throwing NullPointerException.
     */
    public static HomeInfoView provideValue(CastModule instance, PublicMedicalPresenter publicMedicalPresenter) {
        return Preconditions.checkNotNull(instance.provideHomeInfoView(publicMedicalPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
