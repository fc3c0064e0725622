/*
 * Static helper that gives a ModelPresenter its model through setModel. The method declares its
 * own V and S bounds, so it is called without an instance.
 */
package com.melsarix.social.core.presenter;

import com.melsarix.social.core.lifecycle.Unsubscribable;
import com.melsarix.social.core.mvp.MvpView;

public final class PresenterBinder<V extends MvpView<?>, S extends Unsubscribable> {
    public static <V extends MvpView<?>, S extends Unsubscribable> void bindPresenter(ModelPresenter<V, S> presenter, S model) {
        presenter.setModel(model);
    }
}
