/*
 * Presenter with no members of its own for a LoadingView.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.BasePresenter
import com.melsarix.social.seriousIllness.view.LoadingView

class EmptyPresenter : BasePresenter<LoadingView>(), EmptyContract
