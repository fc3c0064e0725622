/*
 * Creates IllInfoActivity objects: get() hands the stored provider to provideInstance, which
 * constructs the activity and then sets its FragmentManager through
 * IllInfoActivityMembersInjector.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IllInfoActivityFactory implements Factory<IllInfoActivity> {
  private Provider<FragmentManager> fragmentManagerProvider;

  public IllInfoActivityFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public IllInfoActivity get() {
    return provideInstance(fragmentManagerProvider);
  }

  public static IllInfoActivity provideInstance(Provider<FragmentManager> fragmentManagerProvider) {
    IllInfoActivity instance = new IllInfoActivity();
    IllInfoActivityMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  /**
   * Constructs the activity without injection, so its FragmentManager is left unset.
   */
  public static IllInfoActivity newIllInfoActivity() {
    return new IllInfoActivity();
  }
}
