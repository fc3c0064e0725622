/*
 * Full-screen image browser. onCreate reads a start position, an image list and an optional post
 * id from the launching Intent. initView then either closes the screen when the list is empty or
 * fills an UltraViewPager with the images. The toolbar title tracks the page as current/total, and
 * a dot indicator appears only when there is more than one image. A menu entry that leads to the
 * post appears only when a post id came in. Launcher writes the same three extra keys that
 * onCreate reads, so the keys must change together.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils

import com.jaeger.library.StatusBarUtil
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.adapter.PicturePagerAdapter
import com.melsarix.social.ui.activity.base.ToolbarActivity
import com.melsarix.social.util.DisplayUtils
import com.tmall.ultraviewpager.UltraViewPager

import java.util.ArrayList

class PictureViewActivity : ToolbarActivity() {
    /**
     * Zero-based index of the first page to show; the title adds one to it.
     */
    private var position = 0
    private var imageList: ArrayList<String>? = null
    private var postId: String? = null

    override fun initView2() {
        setContentView(R.layout.activity_picture_view)
    }

    /**
     * Installs the black toolbar from the layout as the current toolbar and returns it; the !!
     * relies on setToolbar having stored it.
     */
    override fun getToolbar(): Toolbar {
        setToolbar(findViewById(R.id.blackToolbar))
        return currentToolbar()!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        getIntent().run {
            position = getIntExtra("position", 0)
            // The safe cast yields null when the extra is missing or is not an ArrayList, and
            // initView then finishes the activity.
            imageList = getSerializableExtra("imgList") as? ArrayList<String>
            postId = getStringExtra("postId")
        }
        initView()
    }

    private fun initView() {
        // A null or empty list leaves nothing to show, so the activity closes at once and nothing
        // else is set up.
        if (CollectionUtils.isEmpty(imageList)) {
            finish()
            return
        }

        imageList!!.run {
            // Example: five images opened at position 2 give the title 3/5.
            val total = size
            setToolbarTitle("${position + 1}/$total")
            // A single image gets no indicator.
            if (total > 1) {
                findViewById<UltraViewPager>(R.id.viewPager).initIndicator().setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .setMargin(0, 0, 0, DisplayUtils.dp2px(25))
                        .setIndicatorPadding(DisplayUtils.dp2px(10)).setFocusResId(0).setNormalResId(0)
                        .setNormalColor(resources.getColor(R.color.post_pic_indicator))
                        .setFocusColor(Color.WHITE).setRadius(DisplayUtils.dp2px(3.5f)).build()
            }
            findViewById<UltraViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // This position parameter shadows the field and is the selected page, so page
                    // 0 of 4 shows 1/4.
                    setToolbarTitle("${position + 1}/$total")
                }
            })

            // Inside run, this is the ArrayList receiver, not the activity, so the adapter is
            // handed the image list itself.
            val adapter = PicturePagerAdapter(this)
            findViewById<UltraViewPager>(R.id.viewPager).adapter = adapter
            // The start page is set after the adapter is attached, so the pager has pages to move
            // to.
            findViewById<UltraViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The jump-to-post entry is inflated only when a non-empty post id was passed in.
        if (!StringUtils.isEmpty(postId)) {
            menuInflater.inflate(R.menu.post_goto, menu)
        }
        // Returning true keeps the menu enabled even when nothing was inflated.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_go_post -> {
                openPostDetail()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the post and finishes the viewer, so Back from the post does not return here.
     */
    private fun openPostDetail() {
        PostDetailActivity.launcher.launch(this, postId)
        finish()
    }

    class Launcher {
        /**
         * Example: launch(ctx, 2, list, id) opens the third image with the go-to-post entry
         * available; leaving out postId hides that entry.
         */
        fun launch(context: Context, position: Int?, imgList: ArrayList<String>?, postId: String? = null) {
            Intent(context, PictureViewActivity::class.java).apply {
                putExtra("position", position)
                putExtra("imgList", imgList)
                putExtra("postId", postId)
            }.run {
                context.startActivity(this)
            }
        }
    }

    companion object {
        /**
         * A single shared Launcher, so callers write PictureViewActivity.launcher.launch(...).
         */
        val launcher: Launcher = Launcher()
    }
}
