/*
 * Extends BasePresenter with a model whose subscriptions are cancelled when the view is detached.
 */
package com.melsarix.social.core.presenter

import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.core.mvp.MvpView

abstract class ModelPresenter<V : MvpView<*>, S : Unsubscribable> : BasePresenter<V>() {

    protected var model: S? = null

    override fun detachView() {
        // Unsubscribes before clearing the view; a null model is skipped.
        model?.unsubscribe()
        super.detachView()
    }
}
