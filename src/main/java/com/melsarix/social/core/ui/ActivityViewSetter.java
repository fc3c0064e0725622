/*
 * Static helpers that set the view and the presenter on a BaseMVPActivity by calling its setView
 * and setPresenter. Their generic bounds tie the view type to its presenter type and back.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.mvp.view.MvpView;
import com.melsarix.social.mvp.binding.Presenter;

public final class ActivityViewSetter<V extends MvpView<P>, P extends Presenter<V>> {

  public static <V extends MvpView<P>, P extends Presenter<V>> void setView(BaseMVPActivity<V, P> activity, V view) {
    activity.setView(view);
  }

  public static <V extends MvpView<P>, P extends Presenter<V>> void setPresenter(BaseMVPActivity<V, P> activity, P presenter) {
    activity.setPresenter(presenter);
  }
}
