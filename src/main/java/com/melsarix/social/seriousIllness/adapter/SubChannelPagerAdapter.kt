/*
 * Supplies one ChannelTabFragment per tab of a channel: tab 0 covers the whole channel and each
 * later tab is one of its sub-channels. Fragments are kept in a position-keyed SparseArray so
 * getItem reuses them. destroyItem drops the entry, so a later getItem for that position builds a
 * new fragment.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.util.SparseArray
import android.view.ViewGroup
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.ui.fragment.ChannelTabFragment

class SubChannelPagerAdapter(fm: FragmentManager, private val channel: CommunityHome.Channel?) : BaseFragmentStatePagerAdapter(fm) {
    private val fragmentCache = SparseArray<Fragment>()
    private val subChannels: List<CommunityHome.Channel>? = channel?.subChannelList


    override fun getItem(position: Int): Fragment {
        var fragment = fragmentCache.get(position)
        if (fragment == null) {
            val channelId = channel?.channelId
            val subChannel = getSubChannel(position)
            fragment = ChannelTabFragment.newInstance(channelId, subChannel?.channelId)
            fragmentCache.put(position, fragment)

        }
        return fragment
    }

    override fun getCount(): Int {
        if (channel == null) {
            return 1
        }
        // Adds one page for the leading all tab. For example, three sub-channels give four pages,
        // and a null sub-channel list gives one page.
        return (subChannels?.size ?: 0) + 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (channel == null || position == 0) {
            return "全部"
        }
        return getSubChannel(position)?.channelName
    }

    private fun getSubChannel(position: Int): CommunityHome.Channel? {
        return if (channel == null || position == 0) {
            null
        } else {
            // Page n maps to sub-channel n-1, so page 2 reads subChannels[1]. Positions past 0
            // exist only when the list is non-null, because getCount counts only a non-null list.
            subChannels!![position - 1]
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentCache.remove(position)
    }
}
