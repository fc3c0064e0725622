/*
 * Maps each channel in the list to one ChannelDetailFragment page titled with the channel's name.
 * A new fragment is created on every getItem call.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.ui.fragment.ChannelDetailFragment

class ChannelFragmentAdapter(manager: FragmentManager, private val channels: List<CommunityHome.Channel>?) : BaseFragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        val homeChannel = getChannel(position)
        return ChannelDetailFragment.newInstance(homeChannel)
    }

    override fun getCount(): Int {
        // A null list yields zero pages, so the !! in getChannel is reached only for positions the
        // pager took from this count.
        return channels?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position).channelName
    }


    private fun getChannel(position: Int): CommunityHome.Channel {
        return channels!![position]
    }
}
