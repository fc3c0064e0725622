/*
 * View contract under PostDetailContract that shows a list of ImageBean items and a list of
 * channels, and handles empty and loading states.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.bean.ImageBean
import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.PostDetailContract

interface ChannelListView : MvpView<PostDetailContract> {
    fun showEmpty()

    fun hideLoading()

    /**
     * Both lists here are non-null, unlike the nullable lists taken by most show methods in these
     * contracts.
     */
    fun showItems(items: List<ImageBean>)
    fun showChannels(channels: List<CommunityHome.Channel>?)
}
