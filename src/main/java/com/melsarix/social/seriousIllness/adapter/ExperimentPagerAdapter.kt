/*
 * Two-tab pager whose pages are TypeFragments keyed community_public2 and community_experiment2.
 * getCount limits positions to 0 and 1. getItem also has a branch for other positions, which
 * builds an answer-list RequestData for MyExperimentTabFragment.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.ui.fragment.MyExperimentTabFragment
import com.melsarix.social.seriousIllness.ui.fragment.TypeFragment
import com.lantanor.template.sdk.endpoints.Endpoints
import com.lantanor.template.sdk.protocol.data.RequestData
import com.melsarix.social.ui.Application

class ExperimentPagerAdapter(fm: FragmentManager) : BaseFragmentStatePagerAdapter(fm) {

    private val tabTitleIds = listOf<Int>(R.string.ill_ill_gongyi, R.string.ill_ill_new_exp)

    override fun getCount() = tabTitleIds.size

    override fun getItem(position: Int): Fragment {
        // Position 0 maps to community_public2 and position 1 to community_experiment2, in the
        // same order as the tab titles.
        if (position == 0 || position == 1) {
        return TypeFragment.newInstance(
    if (position == 1) {
        "community_experiment2"
    }else{
        "community_public2"
    }
    )
        } else {
            var requestData = RequestData()
            requestData.baseUrl = Endpoints.answerListUrl()
            requestData.action = 0
            // The rid query is the position plus 5, so position 2 would send rid=7; action is set
            // to 0 and baseUrl comes from Endpoints.answerListUrl.
            requestData.query = "rid=${position + 5}"
            return MyExperimentTabFragment.newInstance(requestData)

        }
    }

    override fun getPageTitle(position: Int) =
            Application.getInstance().getString(tabTitleIds[position])
}
