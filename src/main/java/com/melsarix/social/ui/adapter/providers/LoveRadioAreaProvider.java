/*
 * Supplies the adapter with selectable area rows. onCreateViewHolder inflates item_love_radio_area
 * into a holder, and onBindViewHolder hands each LoveRadioAreaCard to that holder's bind. bind
 * writes the card's text, marks the selected card and hides the divider under the card flagged
 * last. A tap anywhere on a row is sent as the row's adapter position to the listener stored in
 * the provider's mOnItemClickListener, which is read at click time through outer().
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LoveRadioAreaProvider extends ItemViewProvider<LoveRadioAreaCard, LoveRadioAreaProvider.LoveRadioAreaVH> {

    public LoveRadioAreaProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioAreaVH holder, LoveRadioAreaCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioAreaVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params; RecyclerView attaches the
        // row itself.
        return new LoveRadioAreaVH(inflater.inflate(R.layout.item_love_radio_area, parent, false));
    }

    public class LoveRadioAreaVH extends CommonVh {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.v_line)
        View vLine;

        public LoveRadioAreaVH(View itemView) {
            // Passes a null listener to the superclass. Clicks still arrive because the handler
            // below reads the provider's listener field, not this argument.
            this(itemView, null);
        }

        public LoveRadioAreaVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched on each tap, so a null listener makes the tap a
                    // no-op.
                    CardAdapter.OnItemClickListener itemClickListener = outer().mOnItemClickListener;
                    if (itemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                        // being removed, and that value is passed on unchanged.
                        itemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(LoveRadioAreaCard card) {
            // Empty text clears the label, so a recycled row never shows another card's text.
            if (!TextUtils.isEmpty(card.text)) {
                tvText.setText(card.text);
            } else {
                tvText.setText("");
            }
            // Both selection effects are set on every bind, so a recycled row never keeps a
            // previous card's check mark.
            tvText.setSelected(card.isSelect);
            ivSelect.setVisibility(card.isSelect ? View.VISIBLE : View.GONE);
            // Only the card flagged last loses its divider. For example, in a list of five areas
            // only the fifth row has no line below it.
            vLine.setVisibility(card.last ? View.GONE : View.VISIBLE);
        }

        /**
         * Lets the anonymous click handler reach the enclosing provider and read its listener
         * field.
         */
        final LoveRadioAreaProvider outer() {return LoveRadioAreaProvider.this;}
    }
}
