/*
 * View base class that binds its inflated root with data binding and exposes the presenter to the
 * layout.
 */
package com.melsarix.social.mvp.view

import android.databinding.ViewDataBinding
import android.databinding.DataBindingUtil
import android.view.View
import com.melsarix.social.BR

open class BaseBindingView<B : ViewDataBinding, P>(layoutId: Int) : BaseView<P>(layoutId) {

    /**
     * Set in onViewCreated, and lateinit, so any getBinding or setPresenter call before the root
     * is inflated throws.
     */
    private lateinit var binding: B

    protected fun getBinding(): B {
        return binding
    }

    /**
     * Puts the presenter into binding variable BR.presenter, then calls executePendingBindings()
     * on the binding.
     */
    override fun setPresenter(presenter: P) {
        super.setPresenter(presenter)
        binding.setVariable(BR.presenter, presenter)
        binding.executePendingBindings()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding = DataBindingUtil.bind<B>(rootView)!!
    }

}
