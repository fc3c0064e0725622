/*
 * Supplies MedicalPagerFragment objects: get() routes through provideInstance, which constructs
 * the fragment and injects the provider's FragmentManager with MedicalPagerFragmentMembersInjector
 * before returning it.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MedicalPagerFragmentFactory implements Factory<MedicalPagerFragment> {
  private Provider<FragmentManager> fragmentManagerProvider;

  public MedicalPagerFragmentFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public MedicalPagerFragment get() {
    return provideInstance(fragmentManagerProvider);
  }

  public static MedicalPagerFragment provideInstance(Provider<FragmentManager> fragmentManagerProvider) {
    MedicalPagerFragment instance = new MedicalPagerFragment();
    MedicalPagerFragmentMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  /**
   * Plain construction path: the fragment is returned before any FragmentManager is set on it.
   */
  public static MedicalPagerFragment newMedicalPagerFragment() {
    return new MedicalPagerFragment();
  }
}
