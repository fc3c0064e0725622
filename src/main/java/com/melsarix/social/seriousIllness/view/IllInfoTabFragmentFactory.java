/*
 * Makes IllInfoTabFragment objects: get() calls provideInstance with the held provider, and
 * provideInstance creates the fragment, fetches one FragmentManager from the provider and injects
 * it via IllInfoTabFragmentMembersInjector.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IllInfoTabFragmentFactory implements Factory<IllInfoTabFragment> {
  private Provider<FragmentManager> fragmentManagerProvider;

  public IllInfoTabFragmentFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public IllInfoTabFragment get() {
    return provideInstance(fragmentManagerProvider);
  }

  public static IllInfoTabFragment provideInstance(Provider<FragmentManager> fragmentManagerProvider) {
    IllInfoTabFragment instance = new IllInfoTabFragment();
    IllInfoTabFragmentMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  /**
   * Returns a fresh fragment with no FragmentManager injected.
   */
  public static IllInfoTabFragment newIllInfoTabFragment() {
    return new IllInfoTabFragment();
  }
}
