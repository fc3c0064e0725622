/*
 * Shows one editable field with a label and a unit, and writes every edit straight back into the
 * bound card's content. Each holder acts as its own TextWatcher on the content field.
 * onBindViewHolder first points the holder at the new card and only then sets the text, so the
 * text change this causes lands in that card and not in the one the holder showed before. Length
 * limit, hint and allowed characters are reset on every bind, because holders are reused across
 * cards.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.EditTxtUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class EditTxtUnitProvider extends ItemViewProvider<EditTxtUnitCard, EditTxtUnitProvider.ViewHolder> {


    public EditTxtUnitProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new ViewHolder(
                inflater.inflate(R.layout.item_edit_text_unit_card_layoout, root, false),
                mOnItemClickListener
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, EditTxtUnitCard card) {
        holder.setCard(card);
        holder.mContent.setTag(card.cardId);
        holder.mLabel.setText(card.label);
        holder.mUnit.setText(card.unit);
        // Lifting any earlier card's limit before setting the text keeps that limit from cutting
        // this card's content.
        holder.mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        if (!TextUtils.isEmpty(card.content)) {
            holder.mContent.setText(card.content);
        } else {
            holder.mContent.setText("");
        }
        // The hint is cleared when absent, so a reused holder does not show an earlier card's
        // hint.
        if (!TextUtils.isEmpty(card.hint)) {
            holder.mContent.setHint(card.hint);
        } else {
            holder.mContent.setHint(null);
        }
        // A contentMaxLength of 0 means no limit. The filter added here applies only to later
        // typing.
        if (card.contentMaxLength != 0) {
            holder.mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(card.contentMaxLength)});
        }

        if (TextUtils.isEmpty(card.contentDigits)) {
            holder.mContent.setInputType(card.contentInputType);
        } else {
            // setRawInputType keeps the digits key listener. setInputType in the other branch
            // installs its own listener, so it drops any digits restriction left by an earlier
            // card.
            holder.mContent.setKeyListener(DigitsKeyListener.getInstance(card.contentDigits));
            holder.mContent.setRawInputType(card.contentInputType);
        }
    }

    public class ViewHolder extends CommonVh implements TextWatcher {

        @BindView(R.id.label)
        TextView mLabel;
        @BindView(R.id.unit)
        TextView mUnit;
        @BindView(R.id.content)
        EditText mContent;

        private EditTxtUnitCard mCard;

        /**
         * This constructor does not register the text watcher, so edits made through a holder
         * built this way are not copied into a card.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setCard(EditTxtUnitCard card) {
            mCard = card;
        }

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            mContent.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null or empty text is stored as an empty string, so an edit never leaves content
            // null.
            if (TextUtils.isEmpty(s)) {
                mCard.content = "";
            } else {
                mCard.content = s.toString();
            }
        }
    }

}
