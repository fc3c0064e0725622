/*
 * Owns a container that subclasses reach through getCompositeDisposable. unsubscribe calls
 * dispose() on it only while isDisposed returns false.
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
