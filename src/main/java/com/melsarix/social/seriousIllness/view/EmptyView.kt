/*
 * Marker view contract that binds a screen to VideoPageContract and adds no callbacks of its own.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.presenter.VideoPageContract

interface EmptyView : MvpView<VideoPageContract>
