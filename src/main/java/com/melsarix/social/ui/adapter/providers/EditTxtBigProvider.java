/*
 * Binds a large free-text input card and keeps what the user types in the card object. The holder
 * registers itself as its own text watcher and copies every change into the card it currently
 * holds. Because setText fires that watcher, onBindViewHolder sets the card on the holder first;
 * otherwise a recycled holder would write the new text into the card it showed before.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.EditTxtBigCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class EditTxtBigProvider extends ItemViewProvider<EditTxtBigCard, EditTxtBigProvider.EditTxtViewHolder> {

    public EditTxtBigProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public EditTxtViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new EditTxtViewHolder(inflater.inflate(R.layout.item_edit_text_big_card_layoout, root, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EditTxtViewHolder holder, EditTxtBigCard item) {
        holder.setCard(item);
        holder.mContent.setTag(item.cardId);
        // The limit is widened before setText so a shorter limit left by an earlier card cannot
        // cut this card's text. The card's own limit is applied afterwards, and a contentMaxLength
        // of 0 means no limit.
        holder.mContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(Integer.MAX_VALUE)
        });
        if (!TextUtils.isEmpty(item.content)) {
            holder.mContent.setText(item.content);
        } else {
            // Null or empty content clears the field, and the watcher then stores "" in the card,
            // so null content becomes an empty string after binding.
            holder.mContent.setText("");
        }
        if (!TextUtils.isEmpty(item.hint)) {
            holder.mContent.setHint(item.hint);
        } else {
            holder.mContent.setHint(null);
        }
        if (item.contentMaxLength != 0) {
            holder.mContent.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(item.contentMaxLength)
            });
        }
    }

    public class EditTxtViewHolder extends CommonVh implements TextWatcher {
        @Bind(R.id.content)
        EditText mContent;
        private EditTxtBigCard mCard;

        public void setCard(EditTxtBigCard card) {
            mCard = card;
        }

        public EditTxtViewHolder(View itemView) {
            super(itemView);
        }

        public EditTxtViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Only this constructor registers the watcher, and onCreateViewHolder always uses it.
            mContent.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            if (TextUtils.isEmpty(e)) {
                mCard.content = "";
                return;
            }
            mCard.content = e.toString();
        }
    }
}
