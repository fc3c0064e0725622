/*
 * Supplies a fresh SeriousIllnessPresenter per request, using the SeriousIllnessApi provider
 * field. b() forwards to get() and then to the static create. create builds the bare instance via
 * createEmpty and passes it with the result of provider.b() to Dispatcher.dispatch before
 * returning. No presenter is cached, so each call returns a separate object.
 */
package com.melsarix.social.seriousIllness.community;

import a.a.b_2;
import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.seriousIllness.api.SeriousIllnessApi;
import javax.a.a_2;

public final class SeriousIllnessPresenterProvider implements b_2<SeriousIllnessPresenter> {
  private a_2<SeriousIllnessApi> provider;

  @Override
  public SeriousIllnessPresenter b() {
    return get();
  }

  public SeriousIllnessPresenter get() {
    return create(provider);
  }

  public static SeriousIllnessPresenter create(a_2<SeriousIllnessApi> provider) {
    SeriousIllnessPresenter seriousIllnessPresenter = createEmpty();
    Dispatcher.dispatch(seriousIllnessPresenter, provider.b());
    return seriousIllnessPresenter;
  }

  public static SeriousIllnessPresenter createEmpty() {
    return new SeriousIllnessPresenter();
      }


}
