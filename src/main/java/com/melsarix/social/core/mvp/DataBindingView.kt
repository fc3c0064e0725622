/*
 * Extends BaseView so that binding the root view also creates its data binding, and setting the
 * presenter publishes it to the layout's presenter variable.
 */
package com.melsarix.social.core.mvp

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import com.melsarix.social.BR

open class DataBindingView<B : ViewDataBinding, P>(layoutId: Int) : BaseView<P>(layoutId), MvpView<P> {

    protected lateinit var binding: B

    /**
     * Needs bindView to have run first, since binding is only assigned there.
     */
    override fun setModel(model: P?) {
        super.setModel(model)
        binding.setVariable(BR.presenter, model)
        binding.executePendingBindings()
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        binding = DataBindingUtil.bind<B>(rootView)!!
    }
}
