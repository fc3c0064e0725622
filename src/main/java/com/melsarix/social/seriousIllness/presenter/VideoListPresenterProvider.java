/*
 * Produces a new VideoListPresenter per call, drawing on the ArticleApi provider field. b() and
 * get() both end in the static create. create builds the instance through createEmpty and binds it
 * with the result of provider.b() via PresenterBinder.bindPresenter. No presenter is held between
 * calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.a.a_2;

public final class VideoListPresenterProvider implements b_2<VideoListPresenter> {
  private a_2<ArticleApi> provider;

  @Override
  public VideoListPresenter b() {
    return get();
  }

  public VideoListPresenter get() {
    return create(provider);
  }

  public static VideoListPresenter create(a_2<ArticleApi> provider) {
    VideoListPresenter videoListPresenter = createEmpty();
    PresenterBinder.bindPresenter(videoListPresenter, provider.b());
    return videoListPresenter;
  }

  public static VideoListPresenter createEmpty() {
    return new VideoListPresenter();
      }


}
