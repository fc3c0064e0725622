/*
 * Builds the pager for one parent channel, where page 0 is the 全部 page for the parent and each
 * later page is one of its sub-channels, all shown as ChannelSwapFragment instances. Fragments are
 * cached by position as getItem creates them and dropped when the pager destroys that position.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.util.SparseArray
import android.view.ViewGroup

import com.melsarix.social.community.ui.ChannelSwapFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * description: 适配器
 */
class ChannelPagerAdapter2(fm: FragmentManager, private val parentChannel: CommunityHome.Channel?) : BaseFragmentPagerAdapter(fm) {

    //子频道
    private val subChannels: List<CommunityHome.Channel>? = parentChannel?.subChannelList
    /**
     * Position-to-fragment cache that getItem fills and destroyItem clears, so it holds only
     * fragments whose pages the pager has not destroyed.
     */
    private val fragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        // Reuses the cached fragment if there is one; otherwise page 0 gets a null sub-channel id
        // and page n gets the id of sub-channel n-1.
        return fragments.get(position) ?: ChannelSwapFragment.newInstance(parentChannel?.channelId, getSubChannel(position)?.channelId).apply {
            fragments.put(position, this)
        }
    }

    override fun getCount(): Int {
        if (parentChannel == null)
            return 1
        // One extra page for the leading 全部 tab: three sub-channels give four pages, and a null
        // parent gives just that one page.
        return (subChannels?.size ?: 0) + 1
    }

    private fun getSubChannel(position: Int): CommunityHome.Channel? {
        if (parentChannel == null || position == 0)
            return null
        // Shifted by one because page 0 belongs to the parent itself, so position 2 reads
        // subChannels[1].
        return subChannels!![position - 1]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (parentChannel == null || position == 0)
            return "全部"
        return getSubChannel(position)?.channelName
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
    }

}
