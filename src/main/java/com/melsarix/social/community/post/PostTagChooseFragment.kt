/*
 * Lets the user pick a disease channel and some of its sub-channels as post tags, then hands the
 * chosen ids back to the hosting activity as a result. onResume builds the channel tags from the
 * cached community home config and restores an earlier choice read from PostTagChooseActivity.
 * Selecting a channel runs showSubTags, which fills the content tags and tracks the chosen
 * sub-channel ids. The two id lists are shared state: selectedTags holds the channel id,
 * selectedSubTags the sub-channel ids, and showLoading joins them into the result.
 */
package com.melsarix.social.community.post

import android.content.Intent
import android.text.TextUtils
import com.melsarix.social.R
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.community.presenter.PostDetailContract2
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.MenuTagAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.ToastUtils
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.ArrayList
import java.util.HashSet

class PostTagChooseFragment : BaseView<PostDetailContract2>(R.layout.activity_post_tag_choose), NoticeView {

    private val illTagLayout by lazy { rootView!!.findViewById<TagFlowLayout>(R.id.tflIllTags) }
    private val contentTagLayout by lazy { rootView!!.findViewById<TagFlowLayout>(R.id.tflContentTags) }

    /**
     * Holds at most one channel id, since showSubTags clears it and then adds only the first
     * selected position's id.
     */
    private val selectedTags = ArrayList<String>()
    /**
     * Sub-channel ids in the order of the sub-channel list, rebuilt on each content-tag selection
     * change and filled directly during restore.
     */
    private val selectedSubTags = ArrayList<String>()

    override fun onResume() {
        super.onResume()
        val config = Application.getContext().getCommunityHomeFirst()
        val channelList = config?.content?.channelList
        // No channels in the cached config means no tags are shown at all and no earlier choice is
        // restored.
        if (CollectionUtils.isEmpty(channelList)) {
            return
        }
        val menuList = ArrayList<MenuItemBean>(channelList!!.size)
        for (item in channelList) {
            menuList.add(MenuItemBean(item?.channelId, item?.channelName))
        }
        illTagLayout.adapter = MenuTagAdapter(menuList)
        illTagLayout.setOnSelectListener { selectPosSet ->
            showSubTags(selectPosSet, channelList)
        }
        // An earlier choice is laid out as the channel id first and sub-channel ids after it, the
        // same order showLoading writes into tagList, e.g. [c1, s2, s5].
        val tags = (mvpActivity as? PostTagChooseActivity)?.getSelectedTags()
        if (!CollectionUtils.isEmpty(tags)) {
            val channelId = tags!![0]
            // Lookup goes through Channel's equals against a Channel built from just the id; -1
            // leaves nothing preselected.
            val index = channelList.indexOf(CommunityHome.Channel(channelId))
            if (index != -1) {
                illTagLayout.adapter.setSelectedList(index)
                // Called directly so selectedTags gets the channel id and the content adapter
                // exists before positions are set on it below.
                showSubTags(setOf(index), channelList)
                val curChannel = channelList[index]
                if (curChannel == null) {
                    return
                }
                val subChannels = curChannel.subChannelList
                if (!CollectionUtils.isEmpty(subChannels)) {
                    val positions = HashSet<Int>()
                    // Everything after the first entry; for a one-entry list this is empty and no
                    // content tag is preselected.
                    val subTagIds = tags.subList(1, tags.size)
                    for(tagId in subTagIds) {
                        val pos = subChannels!!.indexOf(CommunityHome.Channel(tagId))
                        if (pos != -1) {
                            positions.add(pos)
                            if (tagId != null) {
                                // Added here so the restored choice is returned even if the user
                                // changes no content tag.
                                selectedSubTags.add(tagId)
                            }
                        }
                    }
                    contentTagLayout.adapter.setSelectedList(positions)
                }

            }
        }
    }

    /**
     * Acts as the confirm step: the tag list is the channel id followed by the sub-channel ids, so
     * c1 with s2 and s5 gives [c1, s2, s5].
     */
    override fun showLoading() {
        val tags = ArrayList<String>()
        tags.addAll(selectedTags)
        tags.addAll(selectedSubTags)
        // Nothing picked keeps the screen open with a centred toast instead of returning an empty
        // list.
        if (tags.isEmpty()) {
            ToastUtils.showCenteredShort("\u8bf7\u9009\u62e9\u6807\u7b7e\uff0c\u5185\u5bb9\u6807\u7b7e\u9650\u52365\u4e2a\uff0c\u75c5\u79cd\u6807\u7b7e1\u9879")
            return
        }
        val intent = Intent()
        intent.putStringArrayListExtra("tagList", tags)
        // The launcher's requestCode is passed as the result code, so the caller must compare
        // against that value.
        mvpActivity?.setResult(PostTagChooseActivity.launcher.requestCode, intent)
        mvpActivity?.finish()
    }

    private fun showSubTags(selectPosSet: Set<Int>, channelList: List<CommunityHome.Channel>) {
        // Resets the channel id for the new selection; an empty set, i.e. the channel deselected,
        // also clears the content tags.
        selectedTags.clear()
        if (CollectionUtils.isEmpty(selectPosSet)) {
            contentTagLayout.adapter = MenuTagAdapter(emptyList())
            return
        }
        // Only the first element of the set is used; with positions {2} the channel at index 2
        // supplies the id and the sub-tags.
        val channel = channelList[selectPosSet.toIntArray().first()]
        if (!TextUtils.isEmpty(channel?.channelId)) {
            selectedTags.add(channel?.channelId!!)
        }
        val subChannelList = channel?.subChannelList
        if (!CollectionUtils.isEmpty(subChannelList)) {
            val menuList = ArrayList<MenuItemBean>(subChannelList!!.size)
            for (item in subChannelList) {
                menuList.add(MenuItemBean(item?.channelId, item?.channelName))
            }
            contentTagLayout.adapter = MenuTagAdapter(menuList)
            // The listener recomputes selectedSubTags from scratch on each change rather than
            // adding or removing single ids.
            contentTagLayout.setOnSelectListener { selectPosSet ->
                selectedSubTags.clear()
                if (!CollectionUtils.isEmpty(selectPosSet)) {
                    val size = subChannelList.size
                    // Walking positions in order keeps ids in list order, not click order:
                    // selecting 4 then 1 yields the ids of positions 1 then 4; empty ids are
                    // skipped.
                    for (position in 0 until size) {
                        if (selectPosSet.contains(position)) {
                            if (!TextUtils.isEmpty(subChannelList[position]?.channelId)) {
                                selectedSubTags.add(subChannelList[position]?.channelId!!)
                            }
                        }
                    }
                }
            }
        } else {
            contentTagLayout.adapter = MenuTagAdapter(emptyList())
        }
    }
}
