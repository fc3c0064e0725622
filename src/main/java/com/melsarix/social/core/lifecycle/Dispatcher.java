/*
 * Static helper that hands a model to a SingleModelPresenter through setModel.
 */
package com.melsarix.social.core.lifecycle;

public final class Dispatcher<A> {
    public static <A> void dispatch(SingleModelPresenter<A> presenter, A model) {
        presenter.setModel(model);
    }
}
