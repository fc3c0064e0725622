/*
 * Shows MenuItemBean rows as cards with single selection. The selected flag lives on each bean,
 * and convert colors a card from that flag. selectItem moves the flag and asks for both affected
 * rows to be rebound. Subclasses can change the four colors by overriding the color getters.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsarix.social.R;
import com.melsarix.social.bean.MenuItemBean;

import java.util.List;

public class SheetMenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    /**
     * Index of the row flagged selected, or null when none is.
     */
    private Integer selectedPosition;

    public SheetMenuAdapter() {
        super(R.layout.item_sheet_menu);
    }

    /**
     * Only stores the index, without touching beans or redrawing; it should match the bean already
     * flagged so that the next selectItem clears that row.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean item) {
        if (item != null) {
            CardView cardView = (CardView) helper.itemView;
            Context context = cardView.getContext();

            @ColorRes int textColorRes = item.isSelected() ? getSelectedTextColorRes() : getNormalTextColorRes();
            @ColorRes int colorRes = item.isSelected() ? getSelectedColorRes() : getNormalColorRes();
            helper.setText(R.id.tv_menu_text, item.getName());
            helper.setTextColor(R.id.tv_menu_text, ContextCompat.getColor(context, textColorRes));
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public final void selectItem(int position) {
        List<MenuItemBean> datas = getData();
        if (this.selectedPosition != null) {
            // Clears the old row first, so selecting the same position twice leaves it selected.
            datas.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        datas.get(position).setSelected(true);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    @ColorRes
    protected int getNormalColorRes() {
        return R.color.menu_item_color;
    }

    @ColorRes
    protected int getSelectedColorRes() {
        return R.color.menu_item_selected_color;
    }

    @ColorRes
    protected int getSelectedTextColorRes() {
        return R.color.white;
    }

    @ColorRes
    protected int getNormalTextColorRes() {
        return R.color.common_text_color;
    }
}
