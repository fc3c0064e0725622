/*
 * Shows a "view more" row whose text, right-hand icon and link come from a TextViewMoreCard.
 * onBindViewHolder fills in the text, falling back to the layout's own text when the card has
 * none. It then sets or removes the icon and stores the card's URI in the holder. A tap on fl_view
 * opens that URI through PageRouter, but only when the URI is not empty.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TextViewMoreCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class TextViewMoreProvider extends ItemViewProvider<TextViewMoreCard, TextViewMoreProvider.TextViewMore> {

    public TextViewMoreProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(TextViewMore holder, TextViewMoreCard card) {
        // The layout's text is captured on the first bind, before any card text overwrites it.
        // Later binds reuse it, so a card with empty mText gets the original wording back.
        if(holder.mDefaultText==null){
            holder.mDefaultText = holder.mTvToViewMore.getText();
        }
        if(!TextUtils.isEmpty(card.mText)) {
            holder.mTvToViewMore.setText(card.mText);
        } else {
            holder.mTvToViewMore.setText(holder.mDefaultText);
        }
        // Zero means no icon.
        if(card.mIconRes!=0){
            // intrinsic bounds are required, otherwise the drawable has empty bounds and is not drawn
            holder.mTvToViewMore.setCompoundDrawablesWithIntrinsicBounds(null,null
                    ,holder.itemView.getContext().getDrawable(card.mIconRes)
                    ,null);
        } else {
            // Cleared explicitly, so a recycled row does not keep the previous card's icon.
            holder.mTvToViewMore.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        // The URI is always replaced, so an empty one leaves the row doing nothing on tap.
        holder.setUri(card.uri);
    }

    @Override
    public TextViewMore onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes the provider's listener to the holder.
        return new TextViewMore(inflater.inflate(R.layout.item_to_view_more_layout, parent, false), mOnItemClickListener);
    }


    public class TextViewMore extends CommonVh {
        @BindView(R.id.tv_to_view_more)
        TextView mTvToViewMore;
        /**
         * Read when the row is tapped, not when it is bound. setUri replaces it on every bind.
         */
        private String uri;
        /**
         * Text from the inflated layout; null until the first bind, then used as the fallback for
         * cards with no mText.
         */
        CharSequence mDefaultText;

        public TextViewMore(View itemView) {
            super(itemView);
        }

        public TextViewMore(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }
        @OnClick(R.id.fl_view)
        void flView(){
            // An empty or null URI makes the tap do nothing.
            if(!TextUtils.isEmpty(uri)){
                PageRouter.openUriString(itemView.getContext(),uri);
            }
        }
        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
