/*
 * Shows a toolbar with a title from a string resource above equal-width tabs bound to a pager,
 * whose pages come from RecruitGenePagerAdapter.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.os.Bundle
import app.util2.TabLayoutBinder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.adapter.RecruitGenePagerAdapter
import com.melsarix.social.ui.activity.base.ToolbarActivity
import kotlinx.android.synthetic.main.activity_ill_experiment.*

class ExperimentActivity : ToolbarActivity() {
    override fun initView2() {
        setContentView(R.layout.activity_ill_experiment)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setToolbarTitle(getString(R.string.ill_ill_new_exp))
        initView()
    }

    private fun initView() {
        tabLayout.setTabSpaceEqual(true)
        // The adapter is attached before TabLayoutBinder.bindViewPager links the tab strip to the
        // pager.
        viewPager.adapter = RecruitGenePagerAdapter(supportFragmentManager)
        TabLayoutBinder.bindViewPager(tabLayout, viewPager)
    }
}
