/*
 * Supplies two fixed tabs titled from a local list, each page a ContentTypeFragment that receives
 * its position, 0 or 1, as its only argument.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.community.ui.ContentTypeFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter

class PostListPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {
    private val titles = listOf("发布的", "收到的")
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return ContentTypeFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
