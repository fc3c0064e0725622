/*
 * Stores the bound view and an attached flag that onPause and onResume toggle. Login state comes
 * from the Passport token.
 */
package com.melsarix.social.core.presenter

import com.melsarix.passport.Passport
import com.melsarix.social.core.mvp.MvpView

abstract class BasePresenter<V : MvpView<*>> : PresenterContract<V> {

    protected var view: V? = null
        private set
    private var attached: Boolean = false

    override fun setView(view: V?) {
        this.view = view
    }

    /**
     * 功能说明：
     * 解除Presenter和View之间的绑定关系，方便垃圾回收，释放View中致空
     */
    override fun detachView() {
        setView(null)
    }

    override fun onPause() {
        attached = false
    }

    override fun onResume() {
        attached = true
    }

    override fun isLoginExpired(): Boolean {
        val token = Passport.instance.get()
        // A missing token counts as expired, just like a token whose isExpired is true.
        return token == null || token.isExpired
    }

    override fun login() {
        // Passes a null context when no view is set.
        Passport.instance.toLogin(view?.context, null)
    }
}
