/*
 * Shows the user's comments as equal-width tabs over a pager fed by PostListPagerAdapter, under a
 * toolbar with a fixed title.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import app.util2.TabLayoutBinder
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.seriousIllness.adapter.PostListPagerAdapter
import kotlinx.android.synthetic.main.activity_my_comment_list.*

class MyCommentListActivity : BaseActivity() {
    override fun initView2() {
        setContentView(R.layout.activity_my_comment_list)
    }

    override fun getToolbar(): Toolbar? {
        val view = this@MyCommentListActivity.findViewById<View>(R.id.toolbar)
        // The outer view was found by R.id.toolbar, so this lookup with the same id returns that
        // same view, which must therefore be a Toolbar.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "我的评论"
        return toolbar
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
    }

    private fun initView() {
        tabLayout.setTabSpaceEqual(true)
        viewPager.adapter = PostListPagerAdapter(supportFragmentManager)
        TabLayoutBinder.bindViewPager(tabLayout, viewPager)
    }
}
