/*
 * Renders a CheckTxtCard as a row with a checkbox and span-formatted text, and reports user check
 * changes upward. onBindViewHolder stores the card in the holder before setting the checkbox and
 * text. The holder's checkbox listener compares each change against that stored card and ignores
 * changes that only mirror the card's state. Real changes go to the adapter listener when it is a
 * CheckStatusListener, and the new state is then written back into the card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.CheckTxtCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class CheckTxtProvider extends ItemViewProvider<CheckTxtCard, CheckTxtProvider.CheckTxtVh> {

    public CheckTxtProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CheckTxtVh viewHolder, CheckTxtCard data) {
        // setCard must run before setChecked. setChecked fires the listener, and with the new card
        // already stored the programmatic change equals mIsCheck and is ignored rather than
        // reported.
        viewHolder.setCard(data);
        viewHolder.mCheck.setChecked(data.mIsCheck);
        viewHolder.mSpanContent.setTxtData(data.mSpanTxtBeen);
    }

    @Override
    public CheckTxtVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CheckTxtVh(inflater.inflate(R.layout.item_check_layout, parent, false), mOnItemClickListener);
    }

    /**
     * Only listeners implementing this interface receive check changes. With a plain
     * OnItemClickListener, toggling the checkbox leaves the card's mIsCheck unchanged.
     */
    public interface CheckStatusListener extends CardAdapter.OnItemClickListener {
        void setCheckStatus(boolean isCheck);
    }

    public class CheckTxtVh extends CommonVh {

        @BindView(R.id.check)
        CheckBox mCheck;
        @BindView(R.id.span_content)
        SpanTextView mSpanContent;

        private CheckTxtCard mCard;

        public CheckTxtVh(View itemView) {
            super(itemView);
        }

        public void setCard(CheckTxtCard card) {
            this.mCard = card;
        }

        public CheckTxtVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (mCard != null && mCard.mIsCheck == isCheck) {
                        return;
                    }
                    if (CheckTxtProvider.this.mOnItemClickListener != null && CheckTxtProvider.this.mOnItemClickListener instanceof CheckStatusListener) {
                        ((CheckStatusListener) CheckTxtProvider.this.mOnItemClickListener).setCheckStatus(isCheck);
                        if (mCard != null) {
                            mCard.mIsCheck = isCheck;
                        }
                    }
                }
            });
        }
    }
}
