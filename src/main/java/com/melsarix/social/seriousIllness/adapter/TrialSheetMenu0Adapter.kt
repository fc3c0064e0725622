/*
 * Forces each menu row to 44 dp tall and swaps the palette: unselected rows sit on white, and
 * selected rows keep the normal text color on the menu item background.
 */
package com.melsarix.social.seriousIllness.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.TrialMenuItemBean
import com.melsarix.social.util.DisplayUtils

class TrialSheetMenu0Adapter : BaseTrialSheetMenuAdapter() {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val itemBean = item as TrialMenuItemBean?
        bindItem(helper, itemBean)
    }

    override fun bindItem(helper: BaseViewHolder, bean: TrialMenuItemBean?) {
        super.bindItem(helper, bean)
        bean ?: return
        // Fixed item height of 44
        val itemView = helper.itemView
        // Reassigning layoutParams after changing the height is what makes the view apply it.
        val params = itemView.layoutParams
        params.height = DisplayUtils.dp2px(44)
        itemView.layoutParams = params
    }

    override fun getSelectedTextColor() = R.color.common_text_color

    override fun getNormalBackgroundColor() = R.color.common_white

    override fun getSelectedBackgroundColor() = R.color.menu_item_color
}
