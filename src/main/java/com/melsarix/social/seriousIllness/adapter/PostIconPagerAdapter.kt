/*
 * Shows a two-page grid of post icons, each page a six-column RecyclerView of 24 cells whose last
 * cell is the delete button. instantiateItem slices the shared icon list for its page, pads page
 * two, and wires clicks and long clicks to the outside listener set by setListener. The page view
 * itself is the key returned to the pager, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.view.PagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.util.ToastUtils

class PostIconPagerAdapter : PagerAdapter() {
    /**
     * 23 icons plus the delete cell fill exactly four rows of the six-column grid on page one.
     */
    private val iconsPerPage = 24 - 1 // 每页最后一格为删除按钮
    private var listener: PostIconActionListener? = null
    /**
     * 释放资源
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * 创建每个页面要显示的View。
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // Inflated without a parent, then added to the container only after its adapter and
        // listeners are set up.
        val view = LayoutInflater.from(context).inflate(R.layout.item_post_icon_pager, null)
        val rv = view as RecyclerView
        rv.layoutManager = GridLayoutManager(context, 6)
        val adapter = PostIconAdapter()
        rv.adapter = adapter

        val all = PostIcon.getIconList()
        val pageIcons = ArrayList<PostIcon>()
        // Page one takes icons 0 to 22; page two takes everything from index 23 to the end.
        if (position == 0) {
            pageIcons.addAll(all.subList(0, iconsPerPage))
        } else {
            pageIcons.addAll(all.subList(iconsPerPage, all.size))
            // 补差
            pageIcons.add(PostIcon(null, null, null))
            pageIcons.add(PostIcon(null, null, null))
        }
        // 删除按钮
        pageIcons.add(PostIcon(null, null, R.mipmap.ic_post_icon_del))

        adapter.setNewData(pageIcons)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
                // Index 23 on either page calls onMoreClick; any other cell forwards only icons
                // with a non-null id, so padding cells do nothing. Nothing happens at all while no
                // listener is set.
                if (pos == iconsPerPage) {
                    listener?.onMoreClick()
                } else {
                    val icon = pageIcons[pos]
                    if (icon.id != null) {
                        listener?.onIconClick(icon)
                    }
                }
            }
        }

        adapter.setOnItemLongClickListener(PostIconLongClickListener(pageIcons))

        container.addView(rv)
        return rv
    }

    /**
     * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原先的那个。
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return 2
    }

    private class PostIconLongClickListener(private val pageIcons: ArrayList<PostIcon>) : BaseQuickAdapter.OnItemLongClickListener {
        /**
         * Shows the icon name centred for real icons and returns true on every long press, so the
         * event is consumed even for padding cells.
         */
        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
            val icon = pageIcons[position]
            if (icon.id != null) {
                ToastUtils.showCenteredLong(icon.name)
            }
            return true
        }
    }

    fun setListener(listener: PostIconActionListener?) {
        this.listener = listener
    }

    interface PostIconActionListener {
        fun onMoreClick()

        fun onIconClick(icon: PostIcon)
    }
}
