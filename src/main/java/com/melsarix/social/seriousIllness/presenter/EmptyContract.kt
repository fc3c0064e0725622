/*
 * Contract for a LoadingView presenter that adds no methods.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.LoadingView

interface EmptyContract : PresenterContract<LoadingView>
