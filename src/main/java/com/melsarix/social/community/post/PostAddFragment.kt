/*
 * Drives a post editor screen. On each resume it restores a saved title and body draft from
 * preferences and renders emoji in them. It also builds a three-column picture grid, and an icon
 * pager that inserts image spans into whichever EditText last took focus. A toggle button switches
 * between that icon panel and the soft keyboard. showError checks that some text was entered and
 * that every picture finished uploading, then sends the post content and the channel map to the
 * presenter. showLoading wipes the draft and sets draftCleared, so clearRootView no longer saves
 * the fields back when the view is torn down.
 */
package com.melsarix.social.community.post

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
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import app.util2.TabLayoutBinder
import com.melsarix.social.R
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.bean.UploadStatus
import com.melsarix.social.community.presenter.PostView
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.project.love.PhotoPickHelper
import com.melsarix.social.seriousIllness.adapter.MenuTagAdapter
import com.melsarix.social.seriousIllness.adapter.PostIconPagerAdapter
import com.melsarix.social.seriousIllness.adapter.PostPictureUploadAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.PreferenceHelper
import com.melsarix.social.util.ToastUtils
import com.tmall.ultraviewpager.UltraViewPager
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The ChannelBannerView callbacks drive the editor: showChannels fills the tag list, showBanners
 * fills the picture grid, showError validates and submits, and showLoading discards the draft and
 * closes the view.
 */
class PostAddFragment : BaseView<PostView>(R.layout.activity_post_add), ChannelBannerView {

    /**
     * Each view is looked up lazily from rootView on first use, so none may be touched before
     * rootView is set.
     */
    private val picsRecycler by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvPostPics) }
    private val iconPager by lazy { rootView!!.findViewById<UltraViewPager>(R.id.uvpIcon) }
    private val addIconButton by lazy { rootView!!.findViewById<ImageButton>(R.id.ivAddIcon) }
    private val titleEdit by lazy { rootView!!.findViewById<EditText>(R.id.etTitle) }
    private val contentEdit by lazy { rootView!!.findViewById<EditText>(R.id.etContent) }

    private var uploadAdapter: PostPictureUploadAdapter? = null
    /**
     * The field that icon clicks insert into; it is null until the title or content field is
     * clicked or focused.
     */
    private var focusedEdit: EditText? = null

    /**
     * Kept from showChannels so that showError can pass them to submitPost, converted by
     * CommunityHome.channelListToMap.
     */
    private var channels: List<CommunityHome.Channel>? = null

    override fun showChannels(channelList: List<CommunityHome.Channel>?) {
        this.channels = channelList
        // Each channel becomes a MenuItemBean holding its id and name; a null channel list yields
        // a null list for the tag adapter.
        val list = channelList?.map {
            MenuItemBean(it?.channelId, it?.channelName)
        }
        val tflTags = rootView!!.findViewById<TagFlowLayout>(R.id.tflTags)
        tflTags.adapter = MenuTagAdapter(list)
    }

    override fun showLoading() {
        // Set before the keys are removed so that a later clearRootView skips writing the draft
        // back.
        draftCleared = true

        PreferenceHelper.getInstance().removeKey("key_post_title")
        PreferenceHelper.getInstance().removeKey("key_post_content")

        finishView()
    }

    override fun showBanners(imageList: List<ImageBean>) {

        // Replaces the picture grid's contents; it does nothing if onResume has not yet created
        // the adapter.
        uploadAdapter?.setNewData(imageList)

    }

    override fun onResume() {
        super.onResume()


        // Each setup runs again on every resume, replacing the earlier click listeners and the
        // upload adapter.
        setupTitleContentEvent()

        setupPostImgUpload()

        setupPostIcons()

        setupPublishButton()

        setupUploadPictureButton()

        setupAddIconButton()

        // Sends a two-item list holding the app version and the device token to the presenter.
        presenter?.showTags(listOf(Application.appVersion, Application.deviceToken))
    }

    override fun clearRootView() {
        // Saves the current title and body as the draft unless showLoading cleared it, so that
        // setupTitleContentEvent restores them later.
        if (!draftCleared) {
            PreferenceHelper.getInstance().putString("key_post_title", titleEdit.text.toString())
            PreferenceHelper.getInstance().putString("key_post_content", contentEdit.text.toString())
        }
        super.clearRootView()
    }

    private var draftCleared = false

    override fun showError() {
        val title = titleEdit.text.toString()
        val text = contentEdit.text.toString()

        // When both fields are blank, it shows a toast, focuses the title and submits nothing;
        // either field alone is enough to go on.
        if (title.isBlank() && text.isBlank()) {
            ToastUtils.showCenteredShort("请输入标题或正文")
            titleEdit.requestFocus()
            return
        }

        val images = uploadAdapter?.getImages()
        // Every picture must have status SUCCESS, compared by ordinal, and a non-empty URL. The
        // first picture that fails shows a toast and aborts: with three pictures and the second
        // still pending, the loop stops at the second.
        if (!ObjectUtils.isEmpty(images)) {
            for (image in images!!) {
                if (image.uploadStatus == UploadStatus.SUCCESS.ordinal && !TextUtils.isEmpty(image.imageUrl)) {
                    continue
                }
                ToastUtils.showCenteredShort("图片正在上传中...")
                return
            }
        }

        // Reached only once every picture is uploaded; a null adapter or an empty grid gives an
        // empty image list.
        val ims = images?.map { PostBean.Image(it.imageUrl) } ?: listOf()

        // The content gets a null first field, then the title, the image list and the body text.
        val content = PostBean.Content(null, title, ims, text)
        presenter?.submitPost(content, CommunityHome.channelListToMap(channels))
    }

    private fun setupPublishButton() {
        // A click on tvSelTag only calls showPublishSuccess on the presenter; submitPost is called
        // only from showError.
        rootView!!.findViewById<TextView>(R.id.tvSelTag).setOnClickListener {
            presenter?.showPublishSuccess()
        }
    }

    private fun setupAddIconButton() {

        addIconButton.setOnClickListener {

            // A hidden pager is shown and the keyboard is hidden; a visible pager is hidden and
            // the keyboard is shown.
            val viewGone = iconPager.visibility == View.GONE

            if (viewGone) {
                showIconPagerDelayed()
                KeyboardUtils.hideSoftInput(it)
            } else {
                resetIconPanel()
                KeyboardUtils.showSoftInput(it)
            }

            // Refocuses the last edited field so that typing or icon insertion keeps the same
            // target.
            this.focusedEdit?.requestFocus()
        }
    }

    private fun setupUploadPictureButton() {
        rootView!!.findViewById<ImageButton>(R.id.ivAddPic).setOnClickListener {
            val compatActivity = context as? Activity
            // Caps the pictures at nine: with four already in the grid, the picker may return five
            // more.
            PhotoPickHelper.startPickFromTieba(compatActivity, PostAddActivity.requestCodes.imageRequestCode, 9 - uploadAdapter!!.getImageCount())
        }
    }

    private fun setupPostImgUpload() {
        picsRecycler.run {
            // Uses a three-column grid, with nested scrolling off so that the grid moves with the
            // outer scroll.
            layoutManager = GridLayoutManager(this@PostAddFragment.context, 3)
            isNestedScrollingEnabled = false
            uploadAdapter = PostPictureUploadAdapter()
            adapter = uploadAdapter
            uploadAdapter?.setNewData(null)
        }
    }

    /**
     * 初始化文字内容
     */
    private fun setupTitleContentEvent() {
        // Reads the draft written by clearRootView, if there is one.
        val title = PreferenceHelper.getInstance().getString("key_post_title")
        val content = PreferenceHelper.getInstance().getString("key_post_content")

        titleEdit.setText(title)
        contentEdit.setText(content)

        TabLayoutBinder.renderEmoji(titleEdit)
        TabLayoutBinder.renderEmoji(contentEdit)

        // Both click and focus record the field and close the icon panel, so the active EditText
        // is tracked however it is entered.
        titleEdit.setOnClickListener {
            setFocusedEdit(it)
        }
        titleEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setFocusedEdit(v)
        }

        contentEdit.setOnClickListener {
            setFocusedEdit(it)
        }
        contentEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setFocusedEdit(v)
        }
    }

    private fun setupPostIcons() {
        // Places the page indicator at bottom center, 20dp from the bottom with 6dp padding, using
        // separate images for the focused page and the other pages.
        iconPager.initIndicator().setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .setMargin(0, 0, 0, DisplayUtils.dp2px(20))
                .setIndicatorPadding(DisplayUtils.dp2px(6))
                .setFocusResId(R.mipmap.ic_post_icon_pager2)
                .setNormalResId(R.mipmap.ic_post_icon_pager1)
                .build()

        // Collects all icon labels once, so that onMoreClick can pass them to removeBracketTag.
        val labels = PostIcon.getIconList().map { it.label }

        val iconAdapter = PostIconPagerAdapter()
        iconAdapter.setListener(object : PostIconPagerAdapter.PostIconActionListener {

            override fun onIconClick(item: PostIcon) {
                // focusedEdit may still be null here if no field has been clicked or focused yet.
                TabLayoutBinder.insertImageSpan(focusedEdit, item.label, item.resId)
            }

            override fun onMoreClick() {
                TabLayoutBinder.removeBracketTag(focusedEdit, labels)
            }
        })
        iconPager.adapter = iconAdapter
    }

    private fun showIconPagerDelayed() {

        // The pager appears 250 ms after the click, and at the same moment the button switches to
        // the keyboard image.
        val delay = 250.toLong()

        Handler().postDelayed({
            iconPager.visibility = View.VISIBLE
            addIconButton.setImageResource(R.mipmap.ic_post_icon_key)
        }, delay)
    }

    private fun setFocusedEdit(it: View?) {
        // A view that is not an EditText sets focusedEdit to null; in both cases the icon panel
        // closes.
        focusedEdit = it as? EditText
        resetIconPanel()

    }


    private fun resetIconPanel() {
        // Collapses the panel and restores the add-icon image, the reverse of
        // showIconPagerDelayed.
        iconPager.visibility = View.GONE
        addIconButton.setImageResource(R.mipmap.ic_add_post_icon)
    }

}
