/*
 * Adds view-model support to DataBindingView by writing the given value into the layout's
 * viewModel variable on the existing binding.
 */
package com.melsarix.social.core.mvp

import android.databinding.ViewDataBinding
import com.melsarix.social.BR

open class ViewModelBindingView<B : ViewDataBinding, VM, P>(layoutId: Int) : DataBindingView<B, P>(layoutId), DetailView<VM, P> {

    override fun bindViewModel(viewData: VM?) {
        binding.setVariable(BR.viewModel, viewData)
        binding.executePendingBindings()
    }

}
