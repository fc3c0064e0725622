/*
 * Presenter contract for an IllnessContentView declaring eight parallel fetch methods, one per
 * kind of post list, each taking only a nullable load type and returning nothing, so results must
 * reach the view through its own callbacks.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.IllnessContentView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface PostListContract : Presenter<IllnessContentView> {
    // 拉取置顶帖列表数据
    fun refreshTopPosts(loadType: LoadType?)

    // 拉取热门帖列表数据
    fun refreshHotPosts(loadType: LoadType?)

    // 拉取新帖列表数据
    fun refreshNewPosts(loadType: LoadType?)

    // 拉取'跟我有关'列表数据
    fun refreshFollowPosts(loadType: LoadType?)

    // 拉取发布帖列表数据
    fun refreshLatestPosts(loadType: LoadType?)

    // 拉取同城帖列表数据
    fun refreshCityPosts(loadType: LoadType?)

    // 拉取同一个频道下的列表数据
    fun refreshChannelPosts(loadType: LoadType?)


    // 拉取推荐帖列表数据
    fun refreshRecommendPosts(loadType: LoadType?)



}
