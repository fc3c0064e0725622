/*
 * Post composing screen. The toolbar menu holds a publish action. Results from the photo picker
 * and the tag chooser arrive in onActivityResult, which routes them by request code either to the
 * view's banner area or to the presenter's tag display. Both request codes are drawn from
 * SequenceNumber once, when the companion is first initialized, and RequestCodes exposes them to
 * outside code.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.melsarix.social.R
import com.melsarix.social.community.post.ChannelBannerView
import com.melsarix.social.community.presenter.PostView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.project.love.PhotoPickHelper
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.SequenceNumber
import com.melsarix.social.util.SoftKeyboardResizer

class PostAddActivity : ToolbarMVPActivity<ChannelBannerView, PostView>() {
    /**
     * Read-only accessors over the private companion codes, reached through
     * PostAddActivity.requestCodes.
     */
    class RequestCodes {
        val imageRequestCode: Int
            get() = PostAddActivity.imageRequestCode
        val tagRequestCode: Int
            get() = PostAddActivity.tagRequestCode
    }

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    /**
     * The request codes are companion vals rather than constants, so this when compares values at
     * run time instead of matching fixed labels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            imageRequestCode -> {
                // PhotoPickHelper turns the returned Intent into the selected images, which the
                // view then shows as banners.
                val imageList = PhotoPickHelper.parseSelectedPhotos(data)
                view.showBanners(imageList)
            }
            tagRequestCode -> {
                // Tags are taken only when the result code equals the chooser launcher's
                // requestCode, so the chooser has to finish with that value as its result code; a
                // null data gives a null tag list.
                if (resultCode == PostTagChooseActivity.launcher.requestCode) {
                    val tagList = data?.getStringArrayListExtra("tagList")
                    presenter.showTags(tagList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyboardResizer.assist(this)
        setToolbarTitle("发帖子")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Publish is consumed here, and every other item falls through to the base class.
        if (item.itemId == R.id.publish_post) {
            view.showError()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        val requestCodes = RequestCodes()
        private val imageRequestCode: Int
        private val tagRequestCode: Int

        /**
         * Both codes are drawn in this order on first use of the companion, so they differ from
         * each other as long as nextRequestCode returns a new number on each call.
         */
        init {
            imageRequestCode = SequenceNumber.nextRequestCode()
            tagRequestCode = SequenceNumber.nextRequestCode()
        }
    }

}
