/*
 * Produces PublicMedicalPresenter instances through the Factory interface: get() forwards its
 * provider to provideInstance, which builds a presenter and passes the provider's FragmentManager
 * to PublicMedicalPresenterMembersInjector.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublicMedicalPresenterFactory implements Factory<PublicMedicalPresenter> {
  private Provider<FragmentManager> fragmentManagerProvider;

  public PublicMedicalPresenterFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public PublicMedicalPresenter get() {
    return provideInstance(fragmentManagerProvider);
  }

  public static PublicMedicalPresenter provideInstance(Provider<FragmentManager> fragmentManagerProvider) {
    PublicMedicalPresenter instance = new PublicMedicalPresenter();
    PublicMedicalPresenterMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  /**
   * Only constructs the presenter; unlike provideInstance, it sets no FragmentManager.
   */
  public static PublicMedicalPresenter newPublicMedicalPresenter() {
    return new PublicMedicalPresenter();
  }
}
