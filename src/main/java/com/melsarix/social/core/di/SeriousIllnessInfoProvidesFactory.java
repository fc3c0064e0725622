/*
 * Supplies an ArticleApi taken from an ApiProvider's getPublicMedicalApi. get() goes through
 * provideInstance to proxyProvideSeriousIllnessInfo. That method passes the getter's result to
 * Preconditions.checkNotNull with a non-null message on every request. create builds a factory
 * that keeps one module for all of its later calls.
 */
package com.melsarix.social.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melsarix.social.seriousIllness.api.ArticleApi;

public final class SeriousIllnessInfoProvidesFactory implements Factory<ArticleApi> {
  private final ApiProvider module;

  public SeriousIllnessInfoProvidesFactory(ApiProvider module) {
    this.module = module;
  }

  public ArticleApi get() {
    return provideInstance(module);
  }

  public static ArticleApi provideInstance(ApiProvider module) {
    return proxyProvideSeriousIllnessInfo(module);
  }

  public static SeriousIllnessInfoProvidesFactory create(ApiProvider module) {
    return new SeriousIllnessInfoProvidesFactory(module);
  }

  public static ArticleApi proxyProvideSeriousIllnessInfo(ApiProvider instance) {
    return Preconditions.checkNotNull(instance.getPublicMedicalApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
