/*
 * Shows one entry of a sun chain list from a SuncChainListItemCard in one of two forms, chosen by
 * isLoveBroadcast. Each form sets its own badge background, title, three labels, and values taken
 * from different card fields. The holder also makes the second value tappable. A tap is passed to
 * onTabSelected with the row's adapter position, but only when the provider's listener implements
 * LoveRadioTabCallback. The value's original text colours are kept from creation so that each bind
 * can reset them before an own item is recoloured.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.project.loveradio.callback.LoveRadioTabCallback;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DateUtils;

public class SuncChainListItemProvider extends ItemViewProvider<SuncChainListItemCard, SuncChainListItemProvider.SuncChainListItemVH> {

    public SuncChainListItemProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(SuncChainListItemVH holder, SuncChainListItemCard card) {
        holder.bind(card);
    }

    @Override
    public SuncChainListItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument constructor, so CommonVh gets a null listener. Taps on the second
        // value still reach the provider's own listener through getOuter.
        return new SuncChainListItemVH(inflater.inflate(R.layout.item_sun_chain_list_item, parent, false));
    }

    public class SuncChainListItemVH extends CommonVh {


        @BindView(R.id.iv_amount)
        ImageView ivAmount;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_type1_left)
        TextView tvType1Left;
        @BindView(R.id.tv_type1_right)
        TextView tvType1Right;
        @BindView(R.id.tv_type2_left)
        TextView tvType2Left;
        @BindView(R.id.tv_type2_right)
        TextView tvType2Right;
        @BindView(R.id.tv_type3_left)
        TextView tvType3Left;
        @BindView(R.id.tv_type3_right)
        TextView tvType3Right;

        /**
         * Text colours of tvType2Right as inflated, taken once in the constructor. bind restores
         * them first, so the highlight of an own item does not carry over to a recycled row.
         */
        private final ColorStateList defaultType2Color;


        public SuncChainListItemVH(View itemView) {
            this(itemView, null);
        }

        public SuncChainListItemVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Read after super returns, so tvType2Right must already be set by then or this line
            // fails.
            defaultType2Color = tvType2Right.getTextColors();
            tvType2Right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the provider's listener, not the one passed to this holder, which
                    // onCreateViewHolder leaves null.
                    CardAdapter.OnItemClickListener listener = getOuter().mOnItemClickListener;
                    // A listener of any other type ignores the tap. The position is read at tap
                    // time, not at bind time, so it follows later moves of the row.
                    if (null != listener && listener instanceof LoveRadioTabCallback) {
                        ((LoveRadioTabCallback) listener).onTabSelected(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * The time is set only when non-empty, so a recycled holder may keep its text from an
         * earlier card.
         */
        public void bind(SuncChainListItemCard card) {
            // The reset must come first on every bind. Without it, the highlight colour of a
            // recycled own item would tint the next card's value.
            tvType2Right.setTextColor(defaultType2Color);
            // The flag picks the fields that feed the values: projectCount, address and
            // totalAmount in this branch, and projectState, projectName and amount in the other.
            if (card.isLoveBroadcast) {
                ivAmount.setBackgroundResource(R.mipmap.ic_sun_chain_list_love_bg);
                tvTitleLeft.setText("爱心喇叭");
                tvType1Left.setText("项目个数");
                tvType2Left.setText("帮助区域");
                tvType3Left.setText("支持时间");
                // Empty values are written as empty strings, so a recycled row does not show the
                // previous card's text.
                if (!TextUtils.isEmpty(card.projectCount)) {
                    tvType1Right.setText(card.projectCount);
                } else {
                    tvType1Right.setText("");
                }
                if (!TextUtils.isEmpty(card.address)) {
                    tvType2Right.setText(card.address);
                } else {
                    tvType2Right.setText("");
                }
                if (!TextUtils.isEmpty(card.totalAmount)) {
                    tvAmount.setText(card.totalAmount);
                } else {
                    tvAmount.setText("");
                }
                // The text colour starts from the default captured at creation and is highlighted
                // only for own items.
                if (card.isOwn) {
                    tvType2Right.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // The third label is the same in both forms. For own items, the two forms differ
                // only in the highlight colour given to the second value.
                ivAmount.setBackgroundResource(R.mipmap.ic_sun_chain_list_amount_bg);
                tvTitleLeft.setText("爱心快递单");
                tvType1Left.setText("项目状态");
                tvType2Left.setText("项目名称");
                tvType3Left.setText("支持时间");
                if (!TextUtils.isEmpty(card.projectState)) {
                    tvType1Right.setText(card.projectState);
                } else {
                    tvType1Right.setText("");
                }
                if (!TextUtils.isEmpty(card.projectName)) {
                    tvType2Right.setText(card.projectName);
                } else {
                    tvType2Right.setText("");
                }
                if (!TextUtils.isEmpty(card.amount)) {
                    tvAmount.setText(card.amount);
                } else {
                    tvAmount.setText("");
                }
                if (card.isOwn) {
                    tvType2Right.setTextColor(Color.parseColor("#43AC43"));
                }
            }
            if (!TextUtils.isEmpty(card.paidAt)) {
                String s = "";
                // If formatDotDate throws, s stays empty and the time is blanked instead of the
                // exception escaping bind.
                try {
                    s = DateUtils.formatDotDate(card.paidAt);
                } catch (Exception e) {
                }
                tvType3Right.setText(s);
            }
        }

        /**
         * Gives the anonymous click listener access to the enclosing provider; inside that
         * listener, a bare this would mean the listener itself.
         */
        private SuncChainListItemProvider getOuter() {
            return SuncChainListItemProvider.this;
        }
    }

}
