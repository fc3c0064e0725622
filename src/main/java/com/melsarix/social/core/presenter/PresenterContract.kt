/*
 * Defines a presenter's lifecycle: binding and detaching its view, pause and resume notifications,
 * and checking or starting login.
 */
package com.melsarix.social.core.presenter

import com.melsarix.social.core.mvp.MvpView

interface PresenterContract<in V : MvpView<*>> {

    /**
     * 设置本Presenter关联的View对象
     *
     * @param view 实现了MvpView接口的对象
     */
    fun setView(view: V?)

    /**
     * 功能说明：
     * 解除Presenter和View之间的绑定关系，方便垃圾回收，释放View中致空
     */
    fun detachView()

    fun onPause()

    fun onResume()

    fun isLoginExpired(): Boolean

    fun login()
}
