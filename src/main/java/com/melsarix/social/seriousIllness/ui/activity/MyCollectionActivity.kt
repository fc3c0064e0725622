/*
 * Shows the user's collection as tabbed pages from CommunityPagerAdapter, titled from the
 * my_collection string. It reports resume, pause and destroy to CardLifecycleManager under the
 * fully qualified class name, so cards registered under that key follow the screen. Switching
 * pages sends a pause and then a resume for the same key. Back presses go first to
 * BackPressManager for that key.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import app.card.lifecycle.CardLifecycleManager
import app.util2.TabLayoutBinder
import com.business.modulation.sdk.view.back.BackPressManager
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.seriousIllness.adapter.CommunityPagerAdapter
import kotlinx.android.synthetic.main.activity_my_collection.*

/**
 * 我的收藏
 */
class MyCollectionActivity : BaseActivity() {
    override fun initView2() {
        setContentView(R.layout.activity_my_collection)
    }

    override fun getToolbar(): Toolbar? {
        var toolbarLayout = findViewById<View>(R.id.toolbar)
        // toolbarLayout was found by R.id.toolbar, so its own findViewById with that id returns
        // toolbarLayout itself, and that view must be a Toolbar.
        var toolbar = toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.my_collection))
        return toolbar
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
    }

    private fun initView() {
        viewPager.adapter = CommunityPagerAdapter(supportFragmentManager)
        TabLayoutBinder.bindViewPager(tabLayout, viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Pause comes before resume, and both use tag, which equals className, so the same
                // cards are cycled.
                CardLifecycleManager.getInstance().notifyCardPause(tag)
                CardLifecycleManager.getInstance().notifyCardResume(tag)
            }
        })
    }


    // On resume the manager is sent notifyResume, the counterpart of the call in onPause.
    override fun onResume() {
        CardLifecycleManager.getInstance().notifyResume(className)
        super.onResume()
    }

    override fun onPause() {
        // Both calls run before the super call.
        CardLifecycleManager.getInstance().notifyPause(className)
        super.onPause()
    }

    override fun onDestroy() {
        // The last lifecycle event sent for this key.
        CardLifecycleManager.getInstance().notifyDestroy(className)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Only handlers registered under this class name are asked, and a true result keeps the
        // activity open.
        if (BackPressManager.getInstance().dispatchBack(className)) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * The fully qualified class name. tag exposes it read-only so other code can register
         * cards under the same key.
         */
        private var className: String = MyCollectionActivity::class.java.name
        val tag: String
            get() = className
    }
}
