/*
 * Runs a screen for writing a post: it restores a saved title and body draft, shows uploaded
 * images in a three-column grid, and offers a sticker pager that writes into whichever text field
 * last took focus. Tag loading, photo picking and image display are requested from the model, and
 * their results come back through showItems and showChannels. hideLoading checks the inputs and
 * requires every image upload to have succeeded before it passes a PostBean.Content and the
 * channel ids to model.submitPost. showEmpty deletes the stored draft and sets draftCleared, so
 * clearRootView writes the draft back to preferences only when that has not happened.
 */
package com.melsarix.social.seriousIllness.view

import android.app.Activity
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.business.modulation.sdk.util.EmojiHelper
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.bean.UploadStatus
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.project.love.ProjectMainPhotoHelper
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.PostPictureUploadAdapter
import com.melsarix.social.seriousIllness.adapter.TagFlowAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.seriousIllness.presenter.PostDetailContract
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.PreferenceHelper
import com.melsarix.social.util.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.tmall.ultraviewpager.UltraViewPager
import com.zhy.view.flowlayout.TagFlowLayout

class PostAddPresenter : BaseView<PostDetailContract>(R.layout.activity_post_add), ChannelListView {

    /**
     * These lazy lookups need rootView to be set before their first access, which happens in
     * onViewReady.
     */
    private val rvPostPics by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvPostPics) }
    private val uvpIcon by lazy { rootView!!.findViewById<UltraViewPager>(R.id.uvpIcon) }
    private val ivAddIcon by lazy { rootView!!.findViewById<ImageButton>(R.id.ivAddIcon) }
    private val etTitle by lazy { rootView!!.findViewById<EditText>(R.id.etTitle) }
    private val etContent by lazy { rootView!!.findViewById<EditText>(R.id.etContent) }

    /**
     * Created in onViewReady. The photo picker and the submit check use it, so they rely on
     * onViewReady having run first.
     */
    private var uploadAdapter: PostPictureUploadAdapter? = null
    /**
     * Target for sticker insertion and deletion. It stays null until a field is clicked or
     * focused, and in that case EmojiHelper receives null.
     */
    private var focusedEditText: EditText? = null
    /**
     * Holds the last list passed to showChannels and is turned into ids on submit. It is null
     * until then.
     */
    private var channels: List<CommunityHome.Channel>? = null
    /**
     * Only showEmpty sets this. It stops clearRootView from saving the draft again after the draft
     * was removed.
     */
    private var draftCleared = false

    override fun onViewReady() {
        super.onViewReady()
        // initInputs runs first so the restored text and focus tracking are in place before the
        // sticker pager can insert anything.
        initInputs()
        rvPostPics.layoutManager = GridLayoutManager(context, 3)
        rvPostPics.isNestedScrollingEnabled = false
        uploadAdapter = PostPictureUploadAdapter()
        rvPostPics.adapter = uploadAdapter
        // The grid starts with no images.
        uploadAdapter?.setNewData(null)
        //贴纸图片
        initIconPager()

        //选择标签
        rootView!!.findViewById<TextView>(R.id.tvSelTag).setOnClickListener {
            model?.loadPostDetail()
        }
        //添加照片
        rootView!!.findViewById<ImageButton>(R.id.ivAddPic).setOnClickListener {
            // Caps the total at nine: with 4 images already in the grid, the picker allows 5 more.
            ProjectMainPhotoHelper.startPhotoPicker(context as? Activity, PostAddActivity.requestCodes.imageRequestCode, 9 - uploadAdapter!!.getImageCount())
        }
        //添加图标
        ivAddIcon.setOnClickListener {
            // GONE counts as hidden, so each tap switches between showIconPager and hideIconPager.
            if (uvpIcon.visibility == View.GONE) {
                showIconPager()
                KeyboardUtils.hideSoftInput(it)
            } else {
                hideIconPager()
                KeyboardUtils.showSoftInput(it)
            }
            // Gives focus back to the last edited field so the next sticker lands there.
            focusedEditText?.requestFocus()
        }
        model?.showImages(listOf(Application.appVersion, Application.deviceToken))
    }

    private fun onEditFocused(view: View) {
        // A view that is not an EditText sets focusedEditText to null.
        focusedEditText = view as? EditText
        // Any tap on or focus of a field closes the sticker pager.
        hideIconPager()
    }

    private fun showIconPager() {
        // The pager and key icon appear 250 ms after the call, while hideIconPager acts at once.
        Handler().postDelayed({ 
            uvpIcon.visibility = View.VISIBLE
            ivAddIcon.setImageResource(R.mipmap.ic_post_icon_key)
        }, 250)
    }

    private fun hideIconPager() {
        uvpIcon.visibility = View.GONE
        ivAddIcon.setImageResource(R.mipmap.ic_add_post_icon)
    }

    private fun initInputs() {
        // showEmpty and clearRootView use these same two preference keys.
        val title = PreferenceHelper.getInstance().getString("key_post_title")
        val content = PreferenceHelper.getInstance().getString("key_post_content")
        etTitle.setText(title)
        etContent.setText(content)
        // Rendering runs after setText so restored sticker labels show as images.
        EmojiHelper.renderEmoji(etTitle)
        EmojiHelper.renderEmoji(etContent)
        // Clicks are handled as well as focus gain, because tapping a field that already has focus
        // fires no focus change.
        etTitle.setOnClickListener { onEditFocused(it) }
        etTitle.setOnFocusChangeListener { v, hasFocus -> 
            if (hasFocus) {
                onEditFocused(v)
            }
        }
        etContent.setOnClickListener { onEditFocused(it) }
        etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                onEditFocused(v)
            }
        }
    }

    private fun initIconPager() {
        uvpIcon.initIndicator()
            .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
            .setIndicatorPadding(DisplayUtils.dp2px(6))
            .setFocusResId(R.mipmap.ic_post_icon_pager2)
            .setNormalResId(R.mipmap.ic_post_icon_pager1)
            .build()
        val items = PostIcon.getIconList()
        // Every sticker label is collected here and passed with the focused field to
        // deleteEmojiTag.
        val labels = items.map { it.label }
        val adapter = PostIconPagerAdapter()
        adapter.setListener(object : PostIconPagerAdapter.PostIconActionListener {
            override fun onIconClick(item: PostIcon) {
                EmojiHelper.insertEmoji(focusedEditText, item.label, item.resId)
            }

            // Despite its name, this callback deletes from the focused field.
            override fun onMoreClick() {
                EmojiHelper.deleteEmojiTag(focusedEditText, labels)
            }
        })
        uvpIcon.adapter = adapter
    }

    override fun showItems(imageList: List<ImageBean>) {
        // Replaces the whole grid. Its image count also sets the picker limit above.
        uploadAdapter?.setNewData(imageList)
    }

    override fun showChannels(channelList: List<CommunityHome.Channel>?) {
        channels = channelList
        // Each channel becomes a MenuItemBean of id and name. A null list gives TagFlowAdapter
        // null items.
        val items = channelList?.map {
            MenuItemBean(it?.channelId, it?.channelName)
        }
        val tflTags = rootView!!.findViewById<TagFlowLayout>(R.id.tflTags)
        tflTags.adapter = TagFlowAdapter(items)
    }

    override fun hideLoading() {
        //1.valid check
        val title = etTitle.text.toString()
        val content = etContent.text.toString()
        // A title or a body alone is enough. Only when both are blank does a toast block
        // submission and focus move to the title.
        if (title.isBlank() && content.isBlank()) {
            ToastUtil.showShort("请输入标题或正文")
            etTitle.requestFocus()
            return
        }
        //2.image check
        val images = uploadAdapter?.getImages()
        // Every image needs the SUCCESS ordinal and a non-empty URL. The first one that fails
        // shows a toast and returns, so a single unfinished upload blocks the post.
        if (!ObjectUtils.isEmpty(images)) {
            images!!.forEach {
                if (it.uploadStatus != UploadStatus.SUCCESS.ordinal || TextUtils.isEmpty(it.imageUrl)) {
                    ToastUtil.showShort("图片正在上传中...")
                    return
                }
            }
        }
        // A null image list becomes an empty list, so the content always gets a list.
        val myImages = images?.map { PostBean.Image(it.imageUrl) } ?: emptyList()
        //3.post content
        val postContent = PostBean.Content(null, title, myImages, content)
        model?.submitPost(postContent, CommunityHome.channelListToMap(channels))
    }

    override fun showEmpty() {
        draftCleared = true
        PreferenceHelper.getInstance().removeKey("key_post_title")
        PreferenceHelper.getInstance().removeKey("key_post_content")
        finishActivity()
    }

    /**
     * On teardown this saves the current text as the draft, unless showEmpty has already cleared
     * it.
     */
    override fun clearRootView() {
        if (!draftCleared) {
            PreferenceHelper.getInstance().putString("key_post_title", etTitle.text.toString())
            PreferenceHelper.getInstance().putString("key_post_content", etContent.text.toString())
        }
        super.clearRootView()
    }

}
