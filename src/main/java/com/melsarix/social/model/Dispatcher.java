/*
 * Passes data to presenter.setData; the type parameter ties the data's type to the presenter's.
 */
package com.melsarix.social.model;

public final class Dispatcher {
    public static <A> void dispatch(DataPresenter<A> presenter, A data) {
        presenter.setData(data);
    }
}
