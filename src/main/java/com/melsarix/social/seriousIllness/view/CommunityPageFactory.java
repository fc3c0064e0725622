/*
 * Builds CommunityPage objects; get() delegates to provideInstance, which creates the page and
 * supplies a FragmentManager from the provider through CommunityPageMembersInjector.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommunityPageFactory implements Factory<CommunityPage> {
  private Provider<FragmentManager> fragmentManagerProvider;

  public CommunityPageFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public CommunityPage get() {
    return provideInstance(fragmentManagerProvider);
  }

  public static CommunityPage provideInstance(Provider<FragmentManager> fragmentManagerProvider) {
    CommunityPage instance = new CommunityPage();
    CommunityPageMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  /**
   * Skips injection, so the page comes back without a FragmentManager.
   */
  public static CommunityPage newCommunityPage() {
    return new CommunityPage();
  }
}
