/*
 * Produces a new VideoListPresenter per call, drawing on the ArticleApi provider field. get() ends
 * in the static create. create builds the instance through createEmpty and binds it with the result
 * of provider.get() via PresenterBinder.bindPresenter. No presenter is held between calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.inject.Provider;

public final class VideoListPresenterProvider implements Factory<VideoListPresenter> {
  private Provider<ArticleApi> provider;

  public VideoListPresenterProvider(Provider<ArticleApi> provider) {
    this.provider = provider;
  }

  public VideoListPresenter get() {
    return create(provider);
  }

  public static VideoListPresenter create(Provider<ArticleApi> provider) {
    VideoListPresenter videoListPresenter = createEmpty();
    PresenterBinder.bindPresenter(videoListPresenter, provider.get());
    return videoListPresenter;
  }

  public static VideoListPresenter createEmpty() {
    return new VideoListPresenter();
      }


}
