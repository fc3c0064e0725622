/*
 * Extends BasePresenter with a model whose subscriptions are cancelled when the view is detached.
 */
package com.melsarix.social.core.presenter

import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.core.mvp.MvpView

abstract class ModelPresenter<V : MvpView<*>, S : Unsubscribable> : BasePresenter<V>() {

    private var model: S? = null

    protected fun setModel(model: S) {
        this.model = model
    }

    protected fun getModel(): S? {
        return model
    }

    override fun detachView() {
        // Unsubscribes before clearing the view; a null model is skipped.
        model?.unsubscribe()
        super.detachView()
    }
}
