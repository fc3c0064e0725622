/*
 * Backs a view pager with one ChannelDetailFragment per channel in the list, using each channel's
 * channelName as its tab title.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.melsarix.social.community.ui.ChannelDetailFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelSectionPagerAdapter(manager: FragmentManager?, private val channels: List<CommunityHome.Channel>?) : BaseFragmentPagerAdapter(manager) {

    private fun getChannel(position: Int): CommunityHome.Channel? {
        return channels!![position]
    }

    override fun getItem(position: Int): Fragment {
        return ChannelDetailFragment.newInstance(getChannel(position))
    }

    override fun getCount(): Int {
        // No null fallback here, unlike ChannelFragmentPagerAdapter: the list must be non-null
        // whenever the count is read, or the !! throws.
        return channels!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position)?.channelName
    }

}
