/*
 * Static helpers hand a view or a presenter to a BaseMVPDialogFragment through its setters, and
 * the paired type bounds keep each view matched with its own presenter type.
 */
package com.melsarix.social.core.ui;

import com.melsarix.social.mvp.binding.Presenter;
import com.melsarix.social.mvp.view.MvpView;

public final class MvpBinder {

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindView(BaseMVPDialogFragment<V, P> dialog, V view) {
        dialog.setViewMVP(view);
    }

    public static <V extends MvpView<P>, P extends Presenter<V>> void bindPresenter(BaseMVPDialogFragment<V, P> dialog, P presenter) {
        dialog.setPresenter(presenter);
    }

}
