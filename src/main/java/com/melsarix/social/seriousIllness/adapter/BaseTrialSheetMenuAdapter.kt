/*
 * Binds trial menu items into card rows and colors each row's text and card background by its
 * selected flag. selectedPosition tracks the last selected row so only one stays selected.
 * selectItem clears the old bean's flag, sets the new one and refreshes both rows, and convert
 * then redraws them through bindItem. Subclasses change the palette by overriding the four color
 * getters. setSelectedPosition only records an index and changes no bean, so it should match a
 * bean already marked selected.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.TrialMenuItemBean

open class BaseTrialSheetMenuAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_trial_sheet_menu) {

    /**
     * Index of the currently selected row, or null before any selection; selectItem reads it to
     * find the bean to clear.
     */
    private var selectedPosition: Int? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val itemBean = item as TrialMenuItemBean?
        bindItem(helper, itemBean)
    }

    fun setSelectedPosition(selectedPosition: Int?) {
        this.selectedPosition = selectedPosition
    }

    protected open fun bindItem(
        helper: BaseViewHolder,
        bean: TrialMenuItemBean?
    ) {
        bean ?: return
        val itemView = helper.itemView as CardView
        val context = itemView.context
        // The getters return color resource ids, which ContextCompat resolves to actual colors
        // below.
        val textColor = if (bean.selected) getSelectedTextColor() else getNormalTextColor()
        val backgroundColor =
            if (bean.selected) getSelectedBackgroundColor() else getNormalBackgroundColor()
        helper.setText(R.id.tv_menu_text, bean.name)
        helper.setTextColor(R.id.tv_menu_text, ContextCompat.getColor(context, textColor))
        itemView.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    protected open fun getNormalTextColor() = R.color.common_text_color

    protected open fun getSelectedTextColor() = R.color.common_white

    protected open fun getNormalBackgroundColor() = R.color.menu_item_color

    protected open fun getSelectedBackgroundColor() = R.color.menu_item_selected_color

    // Deselects the previously selected item, then marks the given position as selected
    fun selectItem(position: Int) {
        if (selectedPosition != null) {
            // The stored index must still fall within data, otherwise this lookup throws.
            val selectedBean = data[selectedPosition!!] as TrialMenuItemBean
            selectedBean.selected = false
            notifyItemChanged(selectedPosition!!)
        }

        val selectingBean = data[position] as TrialMenuItemBean
        selectingBean.selected = true
        notifyItemChanged(position)
        selectedPosition = position
    }
}
