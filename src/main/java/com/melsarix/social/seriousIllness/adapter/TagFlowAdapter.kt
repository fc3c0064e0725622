/*
 * Turns each MenuItemBean into a TextView inflated from tag_item for a FlowLayout, showing the
 * item's name.
 */
package com.melsarix.social.seriousIllness.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 标签适配器
 */

class TagFlowAdapter(list: List<MenuItemBean>?) : TagAdapter<MenuItemBean>(list) {
    override fun getView(parent: FlowLayout?, position: Int, itemTag: MenuItemBean?): View {
        // Both arguments are asserted non-null with !!, so a null parent or item throws.
        return createView(parent!!, position, itemTag!!)
    }

    fun createView(parent: FlowLayout, position: Int, itemTag: MenuItemBean): View {
        // Inflates against the parent to get its layout params but does not attach the view. The
        // returned view is left for the caller to add.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tag_item, parent, false) as TextView
        view.text = itemTag.name
        return view
    }
}
