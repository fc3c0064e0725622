package com.melsarix.social.mvp.view

import android.databinding.ViewDataBinding
import com.melsarix.social.BR

open class BindingViewModelView<B : ViewDataBinding, VM, P>(layoutId: Int) : BaseBindingView<B, P>(layoutId), VMView<VM, P> {

    /**
     * Puts the view model into binding variable BR.viewModel, then calls executePendingBindings(),
     * the same way setPresenter uses BR.presenter.
     */
    open fun bindViewModel(viewModel: VM?) {
        getBinding().setVariable(BR.viewModel, viewModel)
        getBinding().executePendingBindings()
    }
}
