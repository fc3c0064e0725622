/*
 * Backs a view pager with one ChannelFragment per channel in the list, titled by the channel's
 * channelName; a null channel list gives zero pages.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.melsarix.social.community.ui.ChannelFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelFragmentPagerAdapter(manager: FragmentManager?, private val channels: List<CommunityHome.Channel>?) : BaseFragmentPagerAdapter(manager) {

    private fun getChannel(position: Int): CommunityHome.Channel? {
        // The position indexes the list directly, so it must lie in 0 until channels.size; with a
        // null list getCount reports no pages to fetch.
        return channels!![position]
    }

    override fun getItem(position: Int): Fragment {
        return ChannelFragment.newInstance(getChannel(position))
    }

    override fun getCount(): Int {
        return channels?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position)?.channelName
    }

}
