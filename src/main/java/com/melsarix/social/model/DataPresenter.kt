/*
 * Subscription holder that also carries one nullable piece of data of type A.
 */
package com.melsarix.social.model

open class DataPresenter<A> : SubscriptionHolder(), Destroyable {
    var data: A? = null
}
