/*
 * Presenter with a nullable model whose onDestroy runs before the base detach clears the view.
 */
package com.melsarix.social.mvp.binding

import com.melsarix.social.model.Destroyable
import com.melsarix.social.mvp.view.MvpView

abstract class BaseModelPresenter<V : MvpView<*>, S : Destroyable> : BasePresenter<V>() {

    protected var model: S? = null

    override fun detachView() {
        if (model != null) model!!.onDestroy()
        super.detachView()
    }
}
