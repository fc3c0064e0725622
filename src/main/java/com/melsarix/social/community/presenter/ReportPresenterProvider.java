/*
 * Dagger factory whose get() returns a new InfoHomePresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class ReportPresenterProvider implements dagger.internal.Factory<InfoHomePresenter> {
  @Override
  public InfoHomePresenter get() {
    InfoHomePresenter instance = new InfoHomePresenter();
    return instance;
  }

  public static InfoHomePresenter create() {
    return new ReportPresenterProvider().get();
  }
}
