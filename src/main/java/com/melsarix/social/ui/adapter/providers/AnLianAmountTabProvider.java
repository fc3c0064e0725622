/*
 * Shows a row of three amount choices, 100, 200 and 300, that the user picks from.
 * onCreateViewHolder inflates the row, and onBindViewHolder draws the card's current amount as
 * selected. Each tap redraws the selection and stores the amount on the card. The tap then passes
 * the amount to the adapter listener, but only if that listener is an AnLianClickListener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.AnLianAmountTabCard;
import com.melsarix.social.insurance.an_lian.AnLianClickListener;
import com.melsarix.social.ui.adapter.CardAdapter;

public class AnLianAmountTabProvider extends ItemViewProvider<AnLianAmountTabCard, AnLianAmountTabProvider.AmountTabViewHolder> {
    /**
     * Holds the item from the latest onBindViewHolder call. resetHolder writes the chosen amount
     * back into it, so a holder must not be reset before any bind has set this field.
     */
    private AnLianAmountTabCard card;

    public AnLianAmountTabProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @NonNull
    @Override
    public AmountTabViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new AmountTabViewHolder(
                inflater.inflate(R.layout.item_amount_tab_layout, parent, false),
                mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountTabViewHolder holder, @NonNull AnLianAmountTabCard item) {
        // Stored before resetHolder, which writes into this field.
        this.card = item;
        // Redraws the selection from the card's amount. A value other than "100", "200" or "300"
        // matches no case and leaves the views as they were.
        holder.resetHolder(item.amount);
    }

    /**
     * Non-static so that its methods can reach the provider's card field and listener.
     */
    public class AmountTabViewHolder extends CommonVh {

        @Bind(R.id.view_100)
        View mView100;
        @Bind(R.id.tv_100)
        TextView mTv100;
        @Bind(R.id.tv_text_100)
        TextView mTvText100;
        @Bind(R.id.ll_100_check)
        LinearLayout mLl100Check;
        @Bind(R.id.view_200)
        View mView200;
        @Bind(R.id.tv_200)
        TextView mTv200;
        @Bind(R.id.tv_text_200)
        TextView mTvText200;
        @Bind(R.id.ll_200_check)
        LinearLayout mLl200Check;
        @Bind(R.id.view_300)
        View mView300;
        @Bind(R.id.tv_300)
        TextView mTv300;
        @Bind(R.id.tv_text_300)
        TextView mTvText300;
        @Bind(R.id.ll_300_check)
        LinearLayout mLl300Check;

        public AmountTabViewHolder(View itemView) {
            super(itemView);
        }

        public AmountTabViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        /**
         * Stores the amount on the provider's card, then styles all three groups at once. The
         * chosen group shows its marker view, a white background, dark amount text and gray
         * caption. The other two groups hide their marker, use their image backgrounds and get
         * white text. A null amount fails in the string switch.
         */
        public void resetHolder(String amount) {
            card.amount = amount;
            switch (amount) {
                case "100":
                    mView100.setVisibility(View.VISIBLE);
                    mView200.setVisibility(View.GONE);
                    mView300.setVisibility(View.GONE);
                    // The chosen row gets a plain color, while the unchosen rows each keep their
                    // own image.
                    mLl100Check.setBackgroundColor(Color.parseColor("#ffffff"));
                    mLl200Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_one);
                    mLl300Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_two);
                    mTv100.setTextColor(Color.parseColor("#333333"));
                    mTv200.setTextColor(Color.parseColor("#FFFFFF"));
                    mTv300.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText100.setTextColor(Color.parseColor("#999999"));
                    mTvText200.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText300.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "200":
                    mView100.setVisibility(View.GONE);
                    mView200.setVisibility(View.VISIBLE);
                    mView300.setVisibility(View.GONE);
                    mLl100Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_one);
                    mLl200Check.setBackgroundColor(Color.parseColor("#ffffff"));
                    mLl300Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_two);
                    mTv100.setTextColor(Color.parseColor("#FFFFFF"));
                    mTv200.setTextColor(Color.parseColor("#333333"));
                    mTv300.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText100.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText200.setTextColor(Color.parseColor("#999999"));
                    mTvText300.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "300":
                    mView100.setVisibility(View.GONE);
                    mView200.setVisibility(View.GONE);
                    mView300.setVisibility(View.VISIBLE);
                    mLl100Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_one);
                    mLl200Check.setBackgroundResource(R.mipmap.ic_anlian_backgroud_two);
                    mLl300Check.setBackgroundColor(Color.parseColor("#ffffff"));
                    mTv100.setTextColor(Color.parseColor("#FFFFFF"));
                    mTv200.setTextColor(Color.parseColor("#FFFFFF"));
                    mTv300.setTextColor(Color.parseColor("#333333"));
                    mTvText100.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText200.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvText300.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }



        /**
         * Redraws before notifying the listener, so the card and views already hold the new amount
         * when getAmount runs.
         */
        @OnClick(R.id.ll_100_check)
        void on100Check() {
            resetHolder("100");
            onClickAmount("100");
        }

        @OnClick(R.id.ll_200_check)
        void on200Check() {
            resetHolder("200");
            onClickAmount("200");
        }

        @OnClick(R.id.ll_300_check)
        void on300Check() {
            resetHolder("300");
            onClickAmount("300");
        }

        /**
         * With a listener of any other type, or none at all, the tap only changes the local
         * selection.
         */
        public void onClickAmount(String amount) {
            if (AnLianAmountTabProvider.this.mOnItemClickListener != null
                    && AnLianAmountTabProvider.this.mOnItemClickListener instanceof AnLianClickListener) {
                ((AnLianClickListener) AnLianAmountTabProvider.this.mOnItemClickListener).getAmount(amount);
            }
        }
    }
}
