/*
 * Lists rescue codes with a used or unused label and a copy icon. The provider fills the state and
 * code text in its own onBindViewHolder; the inner holder reaches the provider's click listener
 * directly and reports the copy icon's tap with its adapter position.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class RescueCodeProvider extends ItemViewProvider<RescueCodeCard, RescueCodeProvider.ViewHolder> {
    public RescueCodeProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RescueCodeCard card) {
        // A true status shows the unused label and false shows the used label.
        if (card.getStatus()) {
            holder.tvState.setText(R.string.volunteer_un_used);
        } else {
            holder.tvState.setText(R.string.volunteer_used);
        }
        holder.tvCode.setText(card.getCode());
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_get_help_code, parent, false));
    }

    /**
     * The holder is an inner class so onClick can read the provider's listener field.
     */
    public class ViewHolder extends CommonVh {

        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing is reported when no listener is set or the holder has no adapter position, as
         * while it is being removed.
         */
        @OnClick(R.id.iv_copy)
        public void onClick() {
            if (RescueCodeProvider.this.mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                RescueCodeProvider.this.mOnItemClickListener.onItemOnclick(getAdapterPosition());
            }
        }
    }
}
