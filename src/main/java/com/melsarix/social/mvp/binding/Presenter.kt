/*
 * Presenter contract covering lifecycle hooks, view attach and detach, and login checks.
 */
package com.melsarix.social.mvp.binding

import com.melsarix.social.mvp.view.MvpView

interface Presenter<V : MvpView<*>> {

    fun onStart()

    fun onStop()

    fun attachView(view: V?)

    fun detachView()

    fun needLogin(): Boolean

    fun login()
}
