/*
 * Shows a DividerTextCard as a colored text band whose height the card gives in dp. Binding
 * converts that height with dp2px, then sets the background color, text color and text, and the
 * text size if it is nonzero.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.DividerTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class DividerTextProvider extends ItemViewProvider<DividerTextCard, DividerTextProvider.DividerTextVh> {

    public DividerTextProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Rounds dp times the screen density to the nearest pixel by adding 0.5 before truncating; for
     * example, 10 dp at density 1.5 gives 15.5, stored as 15.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBindViewHolder(DividerTextVh viewHolder, DividerTextCard dividerTextCard) {
        // The cast needs llDivider to be the row's root view, whose parent is the RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.llDivider.getLayoutParams();
        params.height = dp2px(viewHolder.itemView.getContext(), dividerTextCard.height);
        viewHolder.llDivider.setLayoutParams(params);
        viewHolder.tvDivider.setBackgroundColor(dividerTextCard.backColor);
        viewHolder.tvDivider.setTextColor(dividerTextCard.textColor);
        viewHolder.tvDivider.setText(dividerTextCard.content);
        // A size of 0 keeps the size from the layout; otherwise setTextSize(float) reads the value
        // as sp.
        if (dividerTextCard.textSize != 0) {
            viewHolder.tvDivider.setTextSize(dividerTextCard.textSize);
        }
    }

    @Override
    public DividerTextVh onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new DividerTextVh(layoutInflater.inflate(R.layout.item_txt_with_color, viewGroup, false), mOnItemClickListener);
    }


    public static class DividerTextVh extends CommonVh {


        @BindView(R.id.tv_divider)
        public TextView tvDivider;
        @BindView(R.id.ll_divider)
        LinearLayout llDivider;

        public DividerTextVh(View itemView) {
            super(itemView);
        }

        public DividerTextVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
