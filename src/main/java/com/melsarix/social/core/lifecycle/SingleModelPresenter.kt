/*
 * An RxPresenter that also holds one model of type A, which stays null until setModel is called.
 */
package com.melsarix.social.core.lifecycle

open class SingleModelPresenter<A> : RxPresenter(), Unsubscribable {

    var model: A? = null

    /**
     * The same model, under the name the API-backed presenters read it by.
     */
    protected val api: A?
        get() = model
}
