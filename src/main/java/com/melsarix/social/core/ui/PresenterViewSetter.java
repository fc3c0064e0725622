/*
 * Static helpers that set the view and the presenter on an MvpFragment, passed as activity, by
 * calling its setView and setPresenter. The bounds pair each view with its presenter.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.core.mvp.MvpView;
import com.melsarix.social.core.presenter.PresenterContract;

public final class PresenterViewSetter<V extends MvpView<P>, P extends PresenterContract<V>> {

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setView(MvpFragment<V, P> activity, V view) {
    activity.setViewMVP(view);
  }

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setPresenter(MvpFragment<V, P> activity, P presenter) {
    activity.setPresenter(presenter);
  }
}
