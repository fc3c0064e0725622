/*
 * Marker contract adding a view model type parameter to MvpView.
 */
package com.melsarix.social.mvp.view

interface VMView<VM, P> : MvpView<P> {
}
