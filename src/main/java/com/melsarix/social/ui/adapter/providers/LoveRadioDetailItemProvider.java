/*
 * Shows one project in the love radio detail list. onCreateViewHolder inflates
 * item_love_detail_project, and onBindViewHolder hands each LoveRadioDetailItemCard to the
 * holder's bind. bind loads the cover image with Glide, fills the title, help count, prove count
 * and progress from format strings, and shows the right-hand icon only for cards marked read. A
 * tap anywhere on the row sends the row's adapter position to the provider's mOnItemClickListener,
 * which is read through outer() at click time. A null listener makes the tap a no-op.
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
import com.melsarix.social.project.loveradio.card.LoveRadioDetailItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class LoveRadioDetailItemProvider extends ItemViewProvider<LoveRadioDetailItemCard, LoveRadioDetailItemProvider.LoveRadioDetailItemVH> {

    public LoveRadioDetailItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioDetailItemVH holder, LoveRadioDetailItemCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioDetailItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioDetailItemVH(inflater.inflate(R.layout.item_love_detail_project, parent, false));
    }

    public class LoveRadioDetailItemVH extends CommonVh {

        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_help_num)
        TextView tvHelpNum;
        @BindView(R.id.tv_prove_num)
        TextView tvProveNum;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public LoveRadioDetailItemVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioDetailItemVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener itemClickListener = outer().mOnItemClickListener;
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during removal,
                        // and that value is passed on as is.
                        itemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(LoveRadioDetailItemCard card) {
            // The image load is skipped for an empty URL or when AppContext.isActivityFinishing
            // reports true for the row's context. Glide.with does not accept a destroyed activity.
            if (!TextUtils.isEmpty(card.imgUrl) && !AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).load(card.imgUrl).into(ivImg);
            }
            // Empty text fields skip their setText, so the view keeps whatever it showed for a
            // previous card.
            if (!TextUtils.isEmpty(card.title)) {
                tvTitle.setText(card.title);
            }
            if (!TextUtils.isEmpty(card.helpNum)) {
                // getString with an argument substitutes helpNum into the resource's placeholder;
                // for example, helpNum "12" is inserted into love_radio_detail_help_num.
                tvHelpNum.setText(itemView.getContext().getString(R.string.love_radio_detail_help_num, card.helpNum));
            }
            if (!TextUtils.isEmpty(card.proveNum)) {
                tvProveNum.setText(itemView.getContext().getString(R.string.love_radio_detail_prove_num, card.proveNum));
            }

            if (!TextUtils.isEmpty(card.progress)) {
                // Unlike the two counts above, progress goes through String.format on the raw
                // resource rather than getString's argument form. Both forms substitute the value
                // into the placeholder.
                tvProgress.setText(String.format(itemView.getContext().getString(R.string.love_radio_detail_progress), card.progress));
            }
            // Visibility is set on every bind, so the read marker never carries over from a
            // recycled row.
            ivRight.setVisibility(card.isRead ? View.VISIBLE : View.GONE);
        }

        /**
         * Lets the row click handler reach the enclosing provider's listener field.
         */
        final LoveRadioDetailItemProvider outer() {return LoveRadioDetailItemProvider.this;}
    }
}
