/*
 * Base presenter that keeps the attached view and checks login through the Passport singleton. Its
 * start and stop hooks are empty, and detach just attaches null.
 */
package com.melsarix.social.mvp.binding

import com.melsarix.passport.Passport
import com.melsarix.social.mvp.view.MvpView

abstract class BasePresenter<V : MvpView<*>> : Presenter<V> {

    protected var view: V? = null
        private set

    override fun needLogin(): Boolean {
        val token = Passport.instance.get()
        // True when no token is stored or the stored one has expired.
        return token == null || token.isExpired
    }

    override fun attachView(view: V?) {
        this.view = view
    }

    override fun detachView() {
        attachView(null)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun login() {
        Passport.instance.toLogin(view?.context, null)
    }
}
