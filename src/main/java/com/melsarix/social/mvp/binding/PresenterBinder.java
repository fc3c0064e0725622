/*
 * Hands a model to presenter.setModel; the shared type S makes the model match the Destroyable
 * type the presenter declares.
 */
package com.melsarix.social.mvp.binding;

import com.melsarix.social.model.Destroyable;
import com.melsarix.social.mvp.view.MvpView;

public final class PresenterBinder {
    public static <V extends MvpView<?>, S extends Destroyable> void bind(BaseModelPresenter<V, S> presenter, S model) {
        presenter.setModel(model);
    }
}
