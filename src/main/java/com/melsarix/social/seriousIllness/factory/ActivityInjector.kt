/*
 * Declares one injection method per screen: eight fragment types and ten activity types, each
 * passed in as its concrete class. Every method returns Unit, so any effect an implementation has
 * shows only through the passed screen or through state outside it. Each screen has its own method
 * name rather than an overload, so adding a screen means adding a method here, and every
 * implementation must then supply it to compile.
 */
package com.melsarix.social.seriousIllness.factory

import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity
import com.melsarix.social.seriousIllness.ui.activity.ExperimentV2Activity
import com.melsarix.social.seriousIllness.ui.activity.InfoActivity
import com.melsarix.social.seriousIllness.ui.activity.MyPostListActivity
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.seriousIllness.ui.activity.PostSubCommentActivity
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity
import com.melsarix.social.seriousIllness.ui.activity.PublicMedicalActivity
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity
import com.melsarix.social.seriousIllness.ui.fragment.CategoryFragment
import com.melsarix.social.seriousIllness.ui.fragment.ChannelDetailFragment
import com.melsarix.social.seriousIllness.ui.fragment.ChannelInfoFragment
import com.melsarix.social.seriousIllness.ui.fragment.ChannelListFragment
import com.melsarix.social.seriousIllness.ui.fragment.ChannelPageFragment
import com.melsarix.social.seriousIllness.ui.fragment.ChannelTabFragment
import com.melsarix.social.seriousIllness.ui.fragment.ModulationFragment
import com.melsarix.social.seriousIllness.ui.fragment.TypeFragment

interface ActivityInjector {
    /**
     * Fragment methods come first and run through injectChannelList; each takes exactly one
     * fragment class, and a subclass of it is accepted too.
     */
    fun injectChannelPage(fragment:ChannelPageFragment)

    fun injectChannelInfo(fragment: ChannelInfoFragment)

    fun injectType(fragment: TypeFragment)

    fun injectCategory(fragment: CategoryFragment)

    fun injectChannelTab(fragment: ChannelTabFragment)

    fun injectChannelDetail(fragment: ChannelDetailFragment)

    fun injectModulation(fragment: ModulationFragment)

    fun injectChannelList(fragment: ChannelListFragment)

    /**
     * Activity methods start here; the parameter type fixes which activity class each one accepts.
     */
    fun injectCommunity(activity:CommunityActivity)

    fun injectExperiment(activity:ExperimentV2Activity)

    fun injectInfo(activity:InfoActivity)

    fun injectMyPostList(activity:MyPostListActivity)

    fun injectPostAdd(activity: PostAddActivity)

    fun injectPostDetail(activity: PostDetailActivity)

    fun injectPostSubComment(activity: PostSubCommentActivity)

    fun injectPostTagChoose(activity: PostTagChooseActivity)

    fun injectPublicMedical(activity: PublicMedicalActivity)

    fun injectVideoList(activity: VideoListActivity)
}
