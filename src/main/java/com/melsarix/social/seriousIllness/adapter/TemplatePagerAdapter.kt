/*
 * Turns the child items of one Template1001 into pager tabs, each an IllFragment whose scene and
 * subscene come from the parent template and whose channel comes from the child. Titles are each
 * child's display_name. Every child is cast to Template1001, so the items list must hold only that
 * type.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.melsarix.social.community.ui.IllFragment
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.lantanor.template.sdk.model.templates.Template1001
import com.lantanor.template.sdk.protocol.data.SceneInfo
import app.template.BaseTemplate

class TemplatePagerAdapter(fm: FragmentManager, private val template: Template1001) : BaseFragmentPagerAdapter(fm) {
    /**
     * Assigned once in init from the template; a null list gives zero pages, so getTemplate is
     * never reached.
     */
    private val items: List<BaseTemplate>?

    private fun getTemplate(position: Int): Template1001 {
        return items!![position] as Template1001
    }

    override fun getCount(): Int {
        return if (items == null) 0 else items.size
    }

    override fun getItem(position: Int): Fragment {
        val entry = getTemplate(position)
        val si = SceneInfo()
        si.scene = template.scene
        si.subscene = template.subscene
        si.channel = entry.channel
        return IllFragment.newInstance(si)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTemplate(position).display_name
    }

    init {
        items = template.items
    }
}
