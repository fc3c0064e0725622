/*
 * Single-method contract; BaseModelPresenter calls onDestroy on its model when the view detaches.
 */
package com.melsarix.social.model

interface Destroyable {
    fun onDestroy()
}
