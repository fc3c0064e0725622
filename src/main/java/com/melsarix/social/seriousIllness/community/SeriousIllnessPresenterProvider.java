/*
 * Supplies a fresh SeriousIllnessPresenter per request, using the ArticleApi provider field. get()
 * forwards to the static create. create builds the bare instance via createEmpty and passes it with
 * the result of provider.get() to Dispatcher.dispatch before returning. No presenter is cached, so
 * each call returns a separate object.
 */
package com.melsarix.social.seriousIllness.community;

import dagger.internal.Factory;
import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.seriousIllness.api.ArticleApi;
import javax.inject.Provider;

public final class SeriousIllnessPresenterProvider implements Factory<SeriousIllnessPresenter> {
  private Provider<ArticleApi> provider;

  public SeriousIllnessPresenterProvider(Provider<ArticleApi> provider) {
    this.provider = provider;
  }

  public SeriousIllnessPresenter get() {
    return create(provider);
  }

  public static SeriousIllnessPresenter create(Provider<ArticleApi> provider) {
    SeriousIllnessPresenter seriousIllnessPresenter = createEmpty();
    Dispatcher.dispatch(seriousIllnessPresenter, provider.get());
    return seriousIllnessPresenter;
  }

  public static SeriousIllnessPresenter createEmpty() {
    return new SeriousIllnessPresenter();
      }


}
