/*
 * Lists payment options. Each LoveRadioPayCard is drawn by a LoveRadioPayVH that loads the card's
 * icon with Glide and shows its name. A tap anywhere on a row sends that row's adapter position to
 * the provider's item listener, which handles the choice.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.project.loveradio.card.LoveRadioPayCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

/**
 * 支付相关
 */
public class LoveRadioPayProvider extends ItemViewProvider<LoveRadioPayCard, LoveRadioPayProvider.LoveRadioPayVH> {
    public LoveRadioPayProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioPayVH holder, LoveRadioPayCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioPayVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioPayVH(inflater.inflate(R.layout.item_love_radio_pay, parent, false));
    }

    public class LoveRadioPayVH extends CommonVh {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        public LoveRadioPayVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioPayVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The click handler reads the provider's listener at click time, not at construction,
            // and reports nothing when it is null; getAdapterPosition can return
            // RecyclerView.NO_POSITION if the row is tapped while the adapter is changing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = LoveRadioPayProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(LoveRadioPayCard card) {
            // The icon loads only when AppContext reports that the row's activity is not
            // finishing, since Glide rejects loads for a destroyed activity.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).load(card.icon).into(ivImg);
            }
            // An empty name clears whatever text the recycled row already showed.
            if (!TextUtils.isEmpty(card.name)) {
                tvName.setText(card.name);
            } else {
                tvName.setText("");
            }
        }
    }
}
