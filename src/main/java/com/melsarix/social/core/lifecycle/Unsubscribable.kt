/*
 * Implemented by objects that can release their subscriptions on demand.
 */
package com.melsarix.social.core.lifecycle

interface Unsubscribable {

    fun unsubscribe()
}
