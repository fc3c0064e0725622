/*
 * Feeds a view pager with one ChannelVideoFragment per channel, preceded by an extra first page
 * built from a channel that has only its name set. Page titles come from the same channel objects,
 * and a null channel list yields zero pages.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.community.ui.ChannelVideoFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome

class AllChannelPagerAdapter(manager: FragmentManager?, private val channels: List<CommunityHome.Channel>?) : BaseFragmentPagerAdapter(manager) {

    /**
     * Position 0 is the synthetic page and later positions shift down by one, so with three
     * channels there are four pages and position 2 maps to channels[1].
     */
    private fun getChannel(position: Int): CommunityHome.Channel? {
        return if (position == 0) {
            CommunityHome.Channel(null, null, "全部")
        } else channels!![position - 1]
    }

    override fun getCount(): Int {
        return if (channels == null) 0 else channels.size + 1
    }

    override fun getItem(position: Int): Fragment {
        return ChannelVideoFragment.newInstance(getChannel(position))
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position)?.channelName
    }
}
