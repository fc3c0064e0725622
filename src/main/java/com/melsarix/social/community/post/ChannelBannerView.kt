/*
 * Declares the view callbacks a PostView-typed presenter drives for the banner and channel screen:
 * banners, a nullable channel list, loading and error.
 */
package com.melsarix.social.community.post

import com.melsarix.social.bean.ImageBean
import com.melsarix.social.community.presenter.PostView
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface ChannelBannerView : MvpView<PostView> {
    fun showBanners(imageList: List<ImageBean>)
    fun showChannels(channelList: List<CommunityHome.Channel>?)
    fun showLoading()
    fun showError()
}
