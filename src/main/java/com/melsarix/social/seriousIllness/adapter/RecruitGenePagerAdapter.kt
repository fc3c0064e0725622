/*
 * Builds two ExperimentItemFragment tabs that share scene 4 and an empty channel and differ only
 * in subscene, with titles read from string resources in the same order as the pages.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.R
import com.melsarix.social.community.ui.ExperimentItemFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.ui.Application
import com.lantanor.template.sdk.protocol.data.SceneInfo

/**
 * 疾病招募、基因解读列表
 */
class RecruitGenePagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {
    private val titleResIds = listOf(R.string.ill_ill_zhaomu, R.string.ill_ill_gene)

    override fun getCount(): Int {
        return titleResIds.size
    }

    override fun getItem(position: Int): Fragment {
        val si = SceneInfo()
        // Position 0 gets subscene 1; every other position, which with a count of two means
        // position 1, gets subscene 2.
        if (position == 0) {
            si.scene = 4
            si.subscene = 1
            si.channel = ""
        } else {
            si.scene = 4
            si.subscene = 2
            si.channel = ""
        }
        return ExperimentItemFragment.newInstance(si)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return Application.getInstance().getString(titleResIds[position])
    }

}
