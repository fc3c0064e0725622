/*
 * Lets the user pick one illness channel and some of its content sub-channels, then returns their
 * ids as the activity result. The channels come from the first community home cached on the
 * application. onViewReady fills the illness layout from those channels. If the hosting
 * PostTagChooseActivity already holds tags, it restores them: the first tag is the illness and the
 * rest are sub-channels. onIllnessSelected rebuilds the content layout for the chosen channel, and
 * two lists track the ids picked in each layout. hideLoading joins the lists, illness first, and
 * finishes the activity with them.
 */
package com.melsarix.social.seriousIllness.view

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.seriousIllness.adapter.TagFlowAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.EmptyContract
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.ToastUtil
import com.zhy.view.flowlayout.TagFlowLayout

class PostTagChoosePresenter : BaseView<EmptyContract>(R.layout.activity_post_tag_choose), LoadingView {

    /**
     * Holds at most one id, because onIllnessSelected reads only the first selected position.
     */
    private val selectedIllnessTags = arrayListOf<String>()
    private val selectedContentTags = arrayListOf<String>()

    /**
     * Lazy, so the lookup waits until rootView exists; touching either layout earlier fails on the
     * !!.
     */
    private val illTagsLayout by lazy { rootView!!.findViewById<TagFlowLayout>(R.id.tflIllTags) }
    private val contentTagsLayout by lazy { rootView!!.findViewById<TagFlowLayout>(R.id.tflContentTags) }


    override fun onViewReady() {
        super.onViewReady()
        val channels = Application.getContext().communityHomeFirst?.content?.channelList
        if (ObjectUtils.isEmpty(channels)) {
            return
        }
        val adapterChild = channels!!.map {
            MenuItemBean(
                it?.channelId,
                it?.channelName
            )
        }
        illTagsLayout.adapter = TagFlowAdapter(adapterChild)
        illTagsLayout.setOnSelectListener {
            onIllnessSelected(
                it,
                channels
            )
        }

        val activity = mvpActivity as? PostTagChooseActivity
        val selectedTags = activity?.getSelectedTags()
        if (ObjectUtils.isEmpty(selectedTags)) {
            return
        }

        // The first tag is the illness channel, the rest are its content sub-channels
        val firstTag = selectedTags!![0]
        // The match rests on Channel equality against a Channel built from the saved tag. A result
        // of -1 means the saved id is not among the current channels, so nothing is restored.
        val firstIndex = channels.indexOf(CommunityHome.Channel(firstTag))
        if (firstIndex == -1) {
            return
        }

        illTagsLayout.adapter.setSelectedList(firstIndex)
        // setSelectedList only marks the position. Calling onIllnessSelected directly fills the id
        // lists and swaps in the matching content adapter, as a tap would.
        onIllnessSelected(setOf(firstIndex), channels)
        val subTags = channels[firstIndex]?.subChannelList
        if (ObjectUtils.isEmpty(subTags)) {
            return
        }
        val secondIndexList = hashSetOf<Int>()
        // The list is empty when only one tag was saved; for example, ["a"] restores no content
        // tags.
        val childTags = selectedTags.subList(1, selectedTags.size)
        for (childTag in childTags) {
            val secondIndex = subTags!!.indexOf(CommunityHome.Channel(childTag))
            if (secondIndex != -1) {
                secondIndexList.add(secondIndex)
                // This comes after onIllnessSelected, which clears selectedContentTags, so the
                // restored ids are kept.
                childTag?.let { selectedContentTags.add(it) }
            }
        }
        // The content adapter was just rebuilt from subTags, so these indexes refer to its items.
        contentTagsLayout.adapter.setSelectedList(secondIndexList)
    }

    private fun onIllnessSelected(set: Set<Int>, channels: List<CommunityHome.Channel>) {
        // Clearing both lists means that switching the illness drops the earlier content
        // selection.
        selectedIllnessTags.clear()
        selectedContentTags.clear()
        if (ObjectUtils.isEmpty(set)) {
            contentTagsLayout.adapter = TagFlowAdapter(emptyList())
            return
        }
        // Only one position is used; for example, the set {3} picks channels[3].
        val position = set.toIntArray()[0]
        val channel = channels[position]
        // A channel with a blank id leaves selectedIllnessTags empty even though a tag is shown as
        // selected.
        if (!TextUtils.isEmpty(channel?.channelId)) {
            selectedIllnessTags.add(channel?.channelId!!)
        }
        val childTags = channel?.subChannelList
        if (ObjectUtils.isEmpty(childTags)) {
            contentTagsLayout.adapter = TagFlowAdapter(emptyList())
            return
        }
        val adapterTags = childTags!!.map { MenuItemBean(it?.channelId, it?.channelName) }
        contentTagsLayout.adapter = TagFlowAdapter(adapterTags)
        // The listener keeps this channel's childTags. Each event rebuilds the list by walking
        // positions in order, so selecting {2, 0} yields the id at 0 and then the id at 2.
        contentTagsLayout.setOnSelectListener { tags ->
            selectedContentTags.clear()
            if (ObjectUtils.isEmpty(tags)) {
                return@setOnSelectListener
            }
            for (i in 0 until childTags.size) {
                if (!tags.contains(i)) {
                    continue
                }
                if (TextUtils.isEmpty(childTags[i]?.channelId)) {
                    continue
                }
                selectedContentTags.add(childTags[i]?.channelId!!)
            }
        }
    }

    override fun hideLoading() {
        // The illness id goes first, which is the order onViewReady expects when it restores tags.
        // If both lists are empty, a toast is shown and the screen stays open.
        val selectedTags = arrayListOf<String>()
        selectedTags.addAll(selectedIllnessTags)
        selectedTags.addAll(selectedContentTags)
        if (selectedTags.isEmpty()) {
            ToastUtil.showShort("请选择标签，内容标签限制5个，病种标签1项")
            return
        }
        val data = Intent()
        data.putStringArrayListExtra("tagList", selectedTags)
        mvpActivity?.setResult(PostTagChooseActivity.launcher.requestCode, data)
        mvpActivity?.finish()
    }
}
