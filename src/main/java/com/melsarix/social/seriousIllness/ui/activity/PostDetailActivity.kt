/*
 * Post detail screen. onCreate reads a post id from the Intent, finishes when it is missing or
 * empty, and otherwise asks the presenter to load that post. The options menu comes from
 * post_detail with icons forced visible. onPrepareOptionsMenu shows report or delete depending on
 * menuMode, which setMenuMode changes before it refreshes the menu. Share opens a share dialog
 * whose picks are passed to the presenter.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.melsarix.social.R
import com.melsarix.social.community.post.PostDetailView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.project.detail.sale.NewShareDialogFragment
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.SoftKeyboardResizer

class PostDetailActivity : ToolbarMVPActivity<PostDetailView, com.melsarix.social.community.presenter.PostDetailView>() {
    private var postId: String? = null
    /**
     * A value of 1 makes report visible and 2 makes delete visible; any other value changes
     * neither.
     */
    private var menuMode: Int = 0

    fun setMenuMode(mode: Int) {
        menuMode = mode
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, so the new mode
        // takes effect.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyboardResizer.assist(this)
        setToolbarTitle("")
        postId = intent.getStringExtra("postId")
        // isNullOrEmpty covers both a missing extra and an empty string, so postId!! below cannot
        // fail.
        if (postId.isNullOrEmpty()) {
            finish()
            return
        }
        presenter.getPost(postId!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_detail, menu)
        // Asks the menu, through reflection, to draw icons for overflow items as well.
        setIconsVisible(menu, true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.report -> {
                view.showReportPostDialog()
                return true
            }
            R.id.del -> {
                view.showDeletePostDialog()
                return true
            }
            // Share is not consumed here: after the dialog opens, the item still goes on to the
            // superclass.
            R.id.share ->
                showShareDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Items are only ever set visible here; any hidden state comes from the inflated menu.
        when (menuMode) {
            1 -> if (menu != null) menu.findItem(R.id.report)?.isVisible = true
            2 -> if (menu != null) menu.findItem(R.id.del)?.isVisible = true
        }
        if (menu != null) menu.findItem(R.id.share)?.isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    class Launcher {
        fun launch(context: Context, postId: String?) {
            Intent(context, PostDetailActivity::class.java).apply {
                putExtra("postId", postId)
            }.run {
                context.startActivity(this)
            }
        }
    }

    companion object {
        /**
         * A shared Launcher whose launch stores postId under the key that onCreate reads.
         */
        val launcher: Launcher = Launcher()
    }

    private fun showShareDialog() {
        // Other share targets are hidden, and the clicked index goes straight to
        // presenter.showTab.
        val dialog = NewShareDialogFragment.newInstance()
        dialog.setOtherHidden(true)
        dialog.setShareClickListener(object : NewShareDialogFragment.OnShareIndexListener {
            override fun onClickIndex(index: Int) {
                presenter.showTab(index)
            }
        })
        dialog.show(supportFragmentManager, NewShareDialogFragment::class.java.simpleName)
    }

    /**
     * Calls the menu's non-public setOptionalIconsVisible through reflection. getDeclaredMethod
     * finds it only when the runtime menu class itself declares it, and any failure is printed and
     * ignored, leaving the default icon behaviour.
     */
    private fun setIconsVisible(menu: Menu?, visible: Boolean) {
        if (menu == null) return
        try {
            val m = menu::class.java
                    .getDeclaredMethod("setOptionalIconsVisible", java.lang.Boolean.TYPE)
            m.isAccessible = true
            m.invoke(menu, visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
