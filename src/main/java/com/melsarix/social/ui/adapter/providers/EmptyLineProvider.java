/*
 * Renders an empty spacer row whose height comes from the card in dp. The holder wraps a bare
 * LinearLayout built in code rather than inflated. Every bind gives it new full-width layout
 * params.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsarix.social.project.love.card.EmptyLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

public class EmptyLineProvider extends ItemViewProvider<EmptyLineCard, EmptyLineProvider.EmptyLineVh> {


    public EmptyLineProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public EmptyLineVh onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // No layout is inflated here. The holder is created through the one-argument constructor,
        // which passes a null listener.
        LinearLayout lineVh  = new LinearLayout(root.getContext());
        return new EmptyLineVh(lineVh);
    }

    @Override
    public void onBindViewHolder(EmptyLineVh holder, EmptyLineCard card) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // card.height is taken in dp and converted to pixels. On a screen where dp2px maps 1 dp to
        // 3 px, a height of 10 gives 30 px.
        params.height = DisplayUtils.dp2px(holder.itemView.getContext(), card.height);
        holder.itemView.setLayoutParams(params);
    }

    public class EmptyLineVh extends CommonVh {

        public EmptyLineVh(View itemView) {
            this(itemView, null);
        }

        public EmptyLineVh(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }

}
