/*
 * Minimal view contract under EmptyContract whose only callback ends the loading state.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.presenter.EmptyContract

interface LoadingView : MvpView<EmptyContract> {

    fun hideLoading()
}
