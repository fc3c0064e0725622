package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.CommunityChannelView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * 频道列表
 */
interface ChannelListContract : Presenter<CommunityChannelView>{


    /**
     * 下载话题列表数据
     */
    fun loadChannelList(channel : CommunityHome.Channel?,loadType: LoadType?)
}
