/*
 * Two-tab pager whose pages are CategoryFragments, each given its own position, with the tab
 * titles taken from the literal strings in tabTitles.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.FragmentManager
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.ui.fragment.CategoryFragment

class PostTabPagerAdapter(fm: FragmentManager) : BaseFragmentStatePagerAdapter(fm) {

    private val tabTitles = listOf("发布的", "收到的")

    override fun getCount() = tabTitles.size

    override fun getItem(position: Int) = CategoryFragment.newInstance(position)

    override fun getPageTitle(position: Int) = tabTitles[position]

}
