/*
 * Renders a DialogText1Card as a row of three text views inflated from item_text1. The provider
 * creates holders that carry its click listener, and on bind it copies the card's three strings,
 * in order, into the matching views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.DialogText1Card;
import com.melsarix.social.ui.adapter.CardAdapter;

public class DialogText1Provider extends ItemViewProvider<DialogText1Card, DialogText1Provider.DialogText1VH> {

    public DialogText1Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DialogText1VH viewHolder, DialogText1Card dialogText1Card) {
        viewHolder.tvValue1.setText(dialogText1Card.text1);
        viewHolder.tvValue2.setText(dialogText1Card.text2);
        viewHolder.tvValue3.setText(dialogText1Card.text3);
    }

    @Override
    public DialogText1VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new DialogText1VH(layoutInflater.inflate(R.layout.item_text1, viewGroup, false), mOnItemClickListener);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the provider that created it;
     * its view fields are filled by the base constructor's binding.
     */
    public class DialogText1VH extends CommonVh {
        @BindView(R.id.tv_value1)
        TextView tvValue1;
        @BindView(R.id.tv_value2)
        TextView tvValue2;
        @BindView(R.id.tv_value3)
        TextView tvValue3;

        public DialogText1VH(View itemView) {
            super(itemView);
        }

        public DialogText1VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
