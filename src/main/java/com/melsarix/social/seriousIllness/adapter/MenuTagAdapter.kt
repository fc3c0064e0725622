/*
 * Renders each MenuItemBean in a FlowLayout as a TextView inflated from tag_item, showing the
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

class MenuTagAdapter(list: List<MenuItemBean>?) : TagAdapter<MenuItemBean>(list) {

    override fun getView(parent: FlowLayout, position: Int, itemTag: MenuItemBean): View {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view to it.
        val tv = LayoutInflater.from(parent.context)
                .inflate(R.layout.tag_item, parent, false) as TextView
        tv.text = itemTag.name
        return tv
    }
}
