/*
 * Contract for an EmptyView presenter that adds no methods.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.EmptyView

interface VideoPageContract : PresenterContract<EmptyView>
