/*
 * Shows one line of text per card: onCreateViewHolder inflates the title layout and
 * onBindViewHolder copies the card's title into it. The holder has two constructors, but only the
 * one without a click listener is used here, so the shared item listener is not passed to these
 * rows.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.CommonTCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class CommonTProvider extends ItemViewProvider<CommonTCard, CommonTProvider.ViewHolder> {

    public CommonTProvider(CardAdapter.OnItemClickListener onItemClickListen) {
        super(onItemClickListen);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_common_t, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, CommonTCard item) {
        // A null title just leaves the text view empty.
        vh.tvTitle.setText(item.title);
    }

    public class ViewHolder extends CommonVh {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListen) {
            super(itemView, onItemClickListen);
        }
    }
}
