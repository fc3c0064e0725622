/*
 * Tag picker that is started for a result. Launcher copies the caller's current tags into the
 * Intent, onCreate reads them back into selectedTags before the base class sets up, and
 * getSelectedTags lets other code read them. The confirm menu item is handled here. The class's
 * request code is drawn once from SequenceNumber.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.melsarix.social.R
import com.melsarix.social.community.post.NoticeView
import com.melsarix.social.community.presenter.PostDetailContract2
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.SequenceNumber

import java.util.ArrayList

class PostTagChooseActivity : ToolbarMVPActivity<NoticeView, PostDetailContract2>() {
    private var selectedTags: List<String>? = null

    class Launcher {
        /**
         * Exposes the private companion code; PostAddActivity compares a result code against it.
         */
        val requestCode: Int
            get() = PostTagChooseActivity.requestCode

        /**
         * startActivityForResult uses the requestCode argument, not the companion value, so
         * callers choose which code comes back to them.
         */
        fun launch(activity: Activity?, requestCode: Int, selectedTag: List<String>?) {
            Intent(activity, PostTagChooseActivity::class.java).apply {
                val tags = ArrayList<String>()
                // A null selection becomes an empty list, so the tagList extra is always present.
                if (selectedTag != null) tags.addAll(selectedTag)
                putStringArrayListExtra("tagList", tags)
            }.run {
                // With a null activity the Intent is built, but nothing is started.
                if (null != activity) {
                    activity.startActivityForResult(this, requestCode)
                }
            }
        }
    }

    companion object {
        val launcher: Launcher = Launcher()
        private val requestCode: Int

        init {
            requestCode = SequenceNumber.nextRequestCode()
        }
    }

    fun getSelectedTags(): List<String>? = selectedTags

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so selectedTags is already set while the base class's
        // onCreate runs.
        selectedTags = intent.getStringArrayListExtra("tagList")
        super.onCreate(savedInstanceState)
        setToolbarTitle("选择标签")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_tag, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Confirm is consumed here, and every other item goes to the superclass.
        if (item.itemId == R.id.confirm) {
            view.showLoading()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
