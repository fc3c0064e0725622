/*
 * Owns a container that subclasses reach through getCompositeDisposable. unsubscribe calls b() on
 * it only while a() returns false.
 */
package com.melsarix.social.core.lifecycle

import io.reactivex.disposables.CompositeDisposable

open class RxPresenter : Unsubscribable {

    protected var compositeDisposable = CompositeDisposable()

    override fun unsubscribe() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
