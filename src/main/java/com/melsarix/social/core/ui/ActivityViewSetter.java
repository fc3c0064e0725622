/*
 * Static helpers that set the view and the presenter on a BaseMVPActivity by calling its setView
 * and setPresenter. Their generic bounds tie the view type to its presenter type and back.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.core.mvp.MvpView;
import com.melsarix.social.core.presenter.PresenterContract;

public final class ActivityViewSetter<V extends MvpView<P>, P extends PresenterContract<V>> {

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setView(BaseMVPActivity<V, P> activity, V view) {
    activity.setView(view);
  }

  public static <V extends MvpView<P>, P extends PresenterContract<V>> void setPresenter(BaseMVPActivity<V, P> activity, P presenter) {
    activity.setPresenter(presenter);
  }
}
