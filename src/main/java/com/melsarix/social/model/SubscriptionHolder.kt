package com.melsarix.social.model

open class SubscriptionHolder : Destroyable {
    protected val subscriptions = d.a.p.a_2()

    override fun onDestroy() {
        // Clears the subscriptions only when the a() check on them is false.
        if (!subscriptions.a()) {
            subscriptions.b()
        }
    }
}
