package com.melsarix.social.mvp.view

import android.databinding.ViewDataBinding

open class BindingViewModelView<B : ViewDataBinding, VM, P>(layoutId: Int) : BaseBindingView<B, P>(layoutId), VMView<VM, P> {

    /**
     * Puts the view model into binding variable 2, then calls executePendingBindings(), the same
     * way setPresenter uses variable 1.
     */
    open fun bindViewModel(viewModel: VM?) {
        getBinding().setVariable(2, viewModel)
        getBinding().executePendingBindings()
    }
}
