/*
 * Binds ItemTag.Text pieces to TextViews. Each piece is styled by its text_type with a color, a
 * text size and a bottom margin, all read from resources through MyQuickAdapter's helpers.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.modulation.sdk.model.templates.items.ItemTag;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsarix.social.R;

public class TagTextAdapter extends MyQuickAdapter<ItemTag.Text, BaseViewHolder> {

    public TagTextAdapter() {
        super(R.layout.tag_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTag.Text item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.text);

        @ColorRes int colorId;
        @DimenRes int dimenId;
        @DimenRes int dimenId2;
        // Any text_type other than 1 or 2, such as 0, takes the normal style.
        switch (item.text_type) {
            case 1:// 加粗部分
                colorId = R.color.common_text_color;
                dimenId = R.dimen.tag_text_bold_size;
                dimenId2 = R.dimen.tag_text_bold_bottom;
                break;
            case 2:// 链接部分
                colorId = R.color.common_green;
                dimenId = R.dimen.tag_text_link_size;
                dimenId2 = R.dimen.tag_text_link_bottom;
                break;
            default://普通部分
                colorId = R.color.text_color_666;
                dimenId = R.dimen.tag_text_normal_size;
                dimenId2 = R.dimen.tag_text_normal_bottom;
                break;
        }
        textView.setTextColor(getColorValue(colorId));
        // Set in raw pixels because getDimenPixelSize has already converted the dimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixelSize(dimenId));

        // The row's layout params must be MarginLayoutParams, which RecyclerView's own
        // LayoutParams are; only the bottom margin is kept, and the other three are reset to 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, getDimenPixelSize(dimenId2));
        textView.setLayoutParams(layoutParams);
    }
}
