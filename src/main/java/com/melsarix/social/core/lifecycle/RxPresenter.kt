/*
 * Owns a container that subclasses reach through getCompositeDisposable. unsubscribe calls b() on
 * it only while a() returns false.
 */
package com.melsarix.social.core.lifecycle

import io.reactivex.a.a_2

open class RxPresenter : Unsubscribable {

    private var compositeDisposable = a_2()

    protected fun getCompositeDisposable(): a_2 {
        return compositeDisposable
    }

    override fun unsubscribe() {
        if (!compositeDisposable.a()) {
            compositeDisposable.b()
        }
    }
}
