package com.melsarix.social.model

open class SubscriptionHolder : Destroyable {
    protected val subscriptions = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroy() {
        // Clears the subscriptions only when the isDisposed check on them is false.
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
    }
}
