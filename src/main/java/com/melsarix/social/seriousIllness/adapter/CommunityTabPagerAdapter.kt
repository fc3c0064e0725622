/*
 * Supplies two tabs, each a TypedListFragment whose type string depends on the position, with
 * titles read from string resources; the tab count comes from the title list.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.R
import com.melsarix.social.community.ui.SceneTabFragment
import com.melsarix.social.community.ui.TypedListFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.ui.Application
import com.lantanor.template.sdk.protocol.data.SceneInfo
import app.api2.ApiUrls

class CommunityTabPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {
    private val titleResIds = listOf(R.string.ill_ill_gongyi, R.string.ill_ill_new_exp)

    override fun getCount(): Int {
        return titleResIds.size
    }

    override fun getItem(position: Int): Fragment {
        if (position == 0 || position == 1) {
            // Position 1 gives community_experiment2 and position 0 gives community_public2.
            val type = if (position == 1) "community_experiment2" else "community_public2"
            return TypedListFragment.newInstance(type)
        } else {
            // Any other position gets a SceneTabFragment whose scene carries the answer list URL
            // and a rid of position plus 5, so position 2 would send rid=7.
            val si = SceneInfo()
            si.extra3 = ApiUrls.getAnswerListUrl()
            si.userAction = 0
            si.extra2 = "rid=" + (position + 5)

            return SceneTabFragment.newInstance(si)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return Application.getInstance().getString(titleResIds[position])
    }

}
