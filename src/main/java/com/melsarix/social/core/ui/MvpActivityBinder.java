/*
 * Static helpers hand a view or a presenter to a BaseMVPActivity through its setters, and the
 * paired type bounds keep each view matched with its own presenter type.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.mvp.binding.Presenter;
import com.melsarix.social.mvp.view.MvpView;

public final class MvpActivityBinder {

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindView(BaseMVPActivity<V, P> activity, V view) {
        activity.setView(view);
    }

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindPresenter(BaseMVPActivity<V, P> activity, P presenter) {
        activity.setPresenter(presenter);
    }

}
