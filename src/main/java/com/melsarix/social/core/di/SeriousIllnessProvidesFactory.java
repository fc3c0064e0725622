/*
 * Supplies a CommunityApi taken from an ApiProvider. get() goes through provideInstance to
 * proxyProvideSeriousIllness. That method passes the result of getCommunityApi to
 * Preconditions.checkNotNull along with a non-null message, and it calls getCommunityApi again on
 * every request. create builds a factory bound to one module.
 */
package com.melsarix.social.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melsarix.social.seriousIllness.api.CommunityApi;

public final class SeriousIllnessProvidesFactory implements Factory<CommunityApi> {
  private final ApiProvider module;

  public SeriousIllnessProvidesFactory(ApiProvider module) {
    this.module = module;
  }

  public CommunityApi get() {
    return provideInstance(module);
  }

  public static CommunityApi provideInstance(ApiProvider module) {
    return proxyProvideSeriousIllness(module);
  }

  public static SeriousIllnessProvidesFactory create(ApiProvider module) {
    return new SeriousIllnessProvidesFactory(module);
  }

  public static CommunityApi proxyProvideSeriousIllness(ApiProvider instance) {
    return Preconditions.checkNotNull(instance.getCommunityApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
