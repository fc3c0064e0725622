/*
 * Builds six fixed tabs, each a TypedListFragment whose type string is chosen from the page
 * position, with titles read from string resources through the application instance. The title
 * list and the position-to-type branches must stay in the same order, because getCount comes from
 * the title list alone.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.R
import com.melsarix.social.community.ui.TypedListFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.ui.Application

class CommunityPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {
    private val titleResIds = listOf(R.string.ill_ill_gongyi, R.string.ill_ill_type, R.string.ill_ill_info, R.string
            .ill_ill_new_exp, R.string.ill_ill_community, R.string.ill_ill_video)

    override fun getCount(): Int {
        return titleResIds.size
    }

    override fun getItem(position: Int): Fragment {
        // Position 4 has no branch of its own and falls through to community_illness, which pairs
        // it with the ill_ill_community title.
        val type: String
        if (position == 5) {
            type = "community_course"
        } else if (position == 3) {
            type = "community_experiment"
        } else if (position == 2) {
            type = "community_news"
        } else if (position == 1) {
            type = "community_knowledge"
        } else if (position == 0) {
            type = "community_public"
        } else {
            type = "community_illness"
        }
        return TypedListFragment.newInstance(type)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return Application.getInstance().getString(titleResIds[position])
    }

}
