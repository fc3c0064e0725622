/*
 * Renders the love-proof card of the project detail screen: a bold green count in the title, a
 * horizontal list of proofs, the text of the selected proof, a done button and a more icon. Each
 * holder creates its own ProjectDetailProveNewAdapter once, and selecting an item there writes
 * that item's content into the holder's content view. onBindViewHolder refreshes the title,
 * content, list data and button text from the card, and sets the more icon's handler. Done-button
 * clicks report the adapter position with the flag "have" to the activity's CardActionListener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveProveCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailProveNewAdapter;

/**
 * 项目卡片－－爱心证明
 */
public class ProjectDetailLoveProveProvider extends ItemViewProvider<ProjectLoveProveCard, ProjectDetailLoveProveProvider.LoveProveVH> {

    public ProjectDetailLoveProveProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    public static class LoveProveVH extends CommonVh {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rv_prove_list)
        RecyclerView rvProveList;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_done)
        TextView tvDone;

        @BindView(R.id.rv_prove_more)
        ImageView rvProveMore;

        ProjectDetailLoveNewActivity.CardActionListener listener;
        /**
         * Created once per holder in the two-argument constructor and reused across binds;
         * onBindViewHolder only passes it new card data.
         */
        ProjectDetailProveNewAdapter proveAdapter;

        public LoveProveVH(View itemView) {
            super(itemView);
        }

        public LoveProveVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }

            proveAdapter = new ProjectDetailProveNewAdapter(rvProveList.getContext());
            // Selection writes tvContent directly, not the card, so the shown text can differ from
            // card.content until the next bind resets it.
            proveAdapter.setOnItemSelectedListener(new ProjectDetailProveNewAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String content) {
                    tvContent.setText(content);
                }
            });

            // setHasFixedSize lets RecyclerView skip measuring the list itself again when the
            // adapter's contents change.
            rvProveList.setHasFixedSize(true);
            // HORIZONTAL with reverseLayout false lays the proofs out left to right in one row.
            rvProveList.setLayoutManager(new LinearLayoutManager(rvProveList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvProveList.setAdapter(proveAdapter);
        }

        @OnClick(R.id.tv_done)
        void onActionProveAdd() {
            if (listener == null) {
                return;
            }
            // The "have" tag separates this card's action from the empty-state card, which sends
            // "empty".
            listener.onCardAction(getAdapterPosition(), FLAG);
        }
    }

    private static String FLAG = "have";

    @Override
    public void onBindViewHolder(final LoveProveVH holder, final ProjectLoveProveCard card) {
        Context context = holder.tvTitle.getContext();

        // card.count is formatted into the label, and the span runs from index 1 to 8 characters
        // before the end. For a 15-character label the end is 7, so characters 1 through 6 are
        // styled. A label shorter than 9 characters puts the end before the start, and setSpan
        // then throws.
        SpannableString string = new SpannableString(context.getString(R.string.project_detail_love_prove_label_second, card.count));
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#18b357")), 1, string.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both spans cover the same range, so the styled part is green and bold together. Their
        // flags differ only in how the span grows when text is inserted at its ends.
        string.setSpan(new StyleSpan(Typeface.BOLD), 1, string.length() - 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.tvTitle.setText(string);
        holder.tvContent.setText(card.content);
        // Passes the whole card to the holder's list adapter. This is the only path by which proof
        // data reaches the horizontal list here.
        holder.proveAdapter.updateCard(card);
        // This is the same isSelf choice of invite or help text as the empty-state card, so the
        // button reads the same whether or not proofs exist.
        holder.tvDone.setText(context.getString(card.isSelf ? R.string.project_detail_love_prove_invite_friend : R.string.project_detail_love_prove_help));


        // A new click listener is set on every bind; dismissPopup throws if the holder has no
        // CardActionListener.
        holder.rvProveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.listener.dismissPopup();
            }
        });


    }

    @Override
    public LoveProveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveProveVH(
                inflater.inflate(R.layout.item_project_detail_love_prove_new, parent, false),
                mOnItemClickListener
        );
    }
}
