/*
 * An RxPresenter that also holds one model of type A, which stays null until setModel is called.
 */
package com.melsarix.social.core.lifecycle

open class SingleModelPresenter<A> : RxPresenter(), Unsubscribable {

    private var model: A? = null

    fun getModel(): A? {
        return model
    }

    fun setModel(model: A) {
        this.model = model
    }
}
