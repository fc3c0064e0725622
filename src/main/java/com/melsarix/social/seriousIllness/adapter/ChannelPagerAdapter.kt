/*
 * Maps each channel in the list one-to-one to a ChannelArticleFragment page titled with that
 * channel's name. A null list gives zero pages, so getChannel is then never reached.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.community.ui.ChannelArticleFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelPagerAdapter(manager: FragmentManager?, private val channels: List<CommunityHome.Channel>?) : BaseFragmentPagerAdapter(manager) {

    private fun getChannel(position: Int): CommunityHome.Channel? {
        // Position indexes the list directly, with no offset for an extra page.
        return channels!![position]
    }

    override fun getCount(): Int {
        return if (channels == null) 0 else channels.size
    }

    override fun getItem(position: Int): Fragment {
        return ChannelArticleFragment.newInstance(getChannel(position))
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getChannel(position)?.channelName
    }
}
