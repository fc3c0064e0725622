/*
 * Shows a tabbed screen. initView2 sets the layout, the toolbar gets a fixed title, and onCreate
 * then connects a sliding tab strip to a view pager whose pages come from
 * CommunityTabPagerAdapter. initView looks up views by id, so it relies on the layout already
 * being in place when onCreate calls it.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View

import app.util2.TabLayoutBinder

import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.seriousIllness.adapter.CommunityTabPagerAdapter

class MyExperimentActivity:BaseActivity() {
    override fun initView2() {
        setContentView(R.layout.activity_my_experiment)
    }

    override fun getToolbar(): Toolbar {
        // The outer lookup finds the view with id toolbar, and the inner one searches inside it
        // for a Toolbar with the same id. A view's own id also matches, so this works whether the
        // id sits on the Toolbar or on a wrapper around it.
        return findViewById<View>(R.id.toolbar).findViewById<Toolbar>(R.id.toolbar).apply {
            title = "我的申请"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Equal tab spacing spreads the tabs evenly across the width of the strip.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setTabSpaceEqual(true)
        findViewById<ViewPager>(R.id.viewPager).run {
            adapter = CommunityTabPagerAdapter(supportFragmentManager)
        }
        TabLayoutBinder.bindViewPager(findViewById(R.id.tabLayout), findViewById(R.id.viewPager))
    }
}
