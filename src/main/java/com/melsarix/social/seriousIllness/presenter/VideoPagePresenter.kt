/*
 * Presenter for an EmptyView that adds nothing to BasePresenter or VideoPageContract.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.BasePresenter
import com.melsarix.social.seriousIllness.view.EmptyView

class VideoPagePresenter : BasePresenter<EmptyView>(), VideoPageContract
