/*
 * Static helpers hand a view or a presenter to a BaseMVPFragment through its setters, and the
 * paired type bounds keep each view matched with its own presenter type.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.mvp.binding.Presenter;
import com.melsarix.social.mvp.view.MvpView;

public final class MvpFragmentBinder {

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindView(BaseMVPFragment<V, P> fragment, V view) {
        fragment.setViewMVP(view);
    }

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindPresenter(BaseMVPFragment<V, P> fragment, P presenter) {
        fragment.setPresenter(presenter);
    }

}
