/*
 * Renders the empty state of the love-proof section on the project detail screen. Binding picks
 * the done-button text and empty-state image from the card's isSelf flag. A click on the done
 * button reports the holder's adapter position with the flag "empty" to the activity's
 * CardActionListener. The holder gets that listener from the adapter's item-click listener and
 * ignores clicks when it has none.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveProveEmptyCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 项目卡片－－爱心证明 空布局
 */
public class ProjectDetailLoveProveEmptyProvider extends ItemViewProvider<ProjectLoveProveEmptyCard, ProjectDetailLoveProveEmptyProvider.LoveProveEmptyVH> {

    public ProjectDetailLoveProveEmptyProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    public static class LoveProveEmptyVH extends CommonVh {

        @BindView(R.id.tv_done)
        TextView tvDone;

        @BindView(R.id.iv_empty_text)
        ImageView ivEmptyText;

        /**
         * Set only by the two-argument constructor, and only when the given listener is a
         * CardActionListener; otherwise clicks are ignored.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;


        public LoveProveEmptyVH(View itemView) {
            super(itemView);
        }

        public LoveProveEmptyVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }

        @OnClick(R.id.tv_done)
        void onActionProveAdd() {
            if (listener == null) {
                return;
            }
            // getAdapterPosition gives the item's current position even after items shift, and
            // RecyclerView.NO_POSITION (-1) while a layout is pending. The "empty" tag tells the
            // receiver this came from the empty-state card, not the proof card, which sends
            // "have".
            listener.onCardAction(getAdapterPosition(), FLAG);
        }
    }

    /**
     * Static so the nested static holder class can read it; shared by every holder of this
     * provider.
     */
    private static String FLAG = "empty";

    @Override
    public void onBindViewHolder(LoveProveEmptyVH holder, ProjectLoveProveEmptyCard card) {
        Context context = holder.tvDone.getContext();
        // isSelf true shows the invite-friend text with ic_prove_empty_text. Otherwise it shows
        // the help text with ic_prove_empty_text_other.
        if (card.isSelf) {
            holder.tvDone.setText(context.getString(R.string.project_detail_love_prove_invite_friend));
            holder.ivEmptyText.setImageResource(R.mipmap.ic_prove_empty_text);
        } else {
            holder.tvDone.setText(context.getString(R.string.project_detail_love_prove_help));
            holder.ivEmptyText.setImageResource(R.mipmap.ic_prove_empty_text_other);
        }
    }

    @Override
    public LoveProveEmptyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveProveEmptyVH(
                inflater.inflate(R.layout.item_project_detail_love_prove_empty_new, parent, false),
                mOnItemClickListener
        );
    }
}
