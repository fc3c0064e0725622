/*
 * Maps each channel to one ChannelListFragment page, titled with the channel's name and built anew
 * on every getItem call.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.ui.fragment.ChannelListFragment

class ChannelPageAdapter(manager: FragmentManager, private val channels: List<CommunityHome.Channel>?) : BaseFragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        val channel = getChannel(position)
        return ChannelListFragment.newInstance(channel)
    }

    override fun getCount(): Int {
        // channels must be non-null. A null list throws NullPointerException here as soon as the
        // pager reads the count, so the !! in getChannel never sees null.
        return channels!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position).channelName
    }


    private fun getChannel(position: Int): CommunityHome.Channel {
        return channels!![position]
    }
}
