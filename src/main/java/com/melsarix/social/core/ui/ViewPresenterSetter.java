/*
 * Static helpers that set the view and the presenter on a LazyMvpFragment, passed as activity,
 * through its setView and setPresenter. The generic bounds keep the view and presenter types
 * matched.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.core.mvp.MvpView;
import com.melsarix.social.core.presenter.PresenterContract;

public final class ViewPresenterSetter<V extends MvpView<P>, P extends PresenterContract<V>> {

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setView(LazyMvpFragment<V, P> activity, V view) {
    activity.setMvpView(view);
  }

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setPresenter(LazyMvpFragment<V, P> activity, P presenter) {
    activity.setPresenter(presenter);
  }
}
