/*
 * Declares an inject overload for each of eight fragment types and ten activity types, giving an
 * implementer one entry point per screen class. No method returns a value, so any effect of a call
 * lives in the implementation.
 */
package com.melsarix.social.di.providers

import com.melsarix.social.community.ui.ChannelArticleFragment
import com.melsarix.social.community.ui.ChannelDetailFragment
import com.melsarix.social.community.ui.ChannelFragment
import com.melsarix.social.community.ui.ChannelPageFragment
import com.melsarix.social.community.ui.ChannelSwapFragment
import com.melsarix.social.community.ui.ChannelVideoFragment
import com.melsarix.social.community.ui.ContentTypeFragment
import com.melsarix.social.community.ui.TypedListFragment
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

/**
 * Kotlin picks an overload from the argument's static type at compile time. A caller must
 * therefore pass a reference typed as the concrete screen class: one typed as a shared supertype
 * matches no overload and will not compile. A new screen needs its own overload added here.
 */
interface ActivityInjector {

    fun inject(fragment: ChannelArticleFragment)

    fun inject(fragment: ChannelVideoFragment)

    fun inject(fragment: TypedListFragment)

    fun inject(fragment: ContentTypeFragment)

    fun inject(fragment: ChannelSwapFragment)

    fun inject(fragment: ChannelFragment)

    fun inject(fragment: ChannelPageFragment)

    fun inject(fragment: ChannelDetailFragment)

    fun inject(activity: CommunityActivity)

    fun inject(activity: ExperimentV2Activity)

    fun inject(activity: InfoActivity)

    fun inject(activity: MyPostListActivity)

    fun inject(activity: PostAddActivity)

    fun inject(activity: PostDetailActivity)

    fun inject(activity: PostSubCommentActivity)

    fun inject(activity: PostTagChooseActivity)

    fun inject(activity: PublicMedicalActivity)

    fun inject(activity: VideoListActivity)
}
