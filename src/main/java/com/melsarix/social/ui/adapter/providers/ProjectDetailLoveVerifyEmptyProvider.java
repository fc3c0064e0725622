/*
 * Displays the empty-verification item in the project detail list. onCreateViewHolder inflates the
 * layout into a VerifyEmptyVH, which stores the screen's CardActionListener if the adapter
 * listener implements it. Each bind sets the prompt text on the cat view and attaches a new click
 * handler to the button, which asks that listener to refresh the header.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyEmptyCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CatContentView;

/**
 * Renders the placeholder shown when verification content is empty, with a button that opens the verify form.
 */
public class ProjectDetailLoveVerifyEmptyProvider extends ItemViewProvider<ProjectLoveVerifyEmptyCard, ProjectDetailLoveVerifyEmptyProvider.VerifyEmptyVH> {

    public ProjectDetailLoveVerifyEmptyProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectDetailLoveVerifyEmptyProvider.VerifyEmptyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VerifyEmptyVH(inflater.inflate(R.layout.item_project_detail_love_verify_empty, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final VerifyEmptyVH holder, ProjectLoveVerifyEmptyCard card) {
        Context context = holder.imgCat.getContext();
        // The prompt always comes from the checkint_prompt string resource and is aligned to the
        // start edge and vertically centered; the trailing 5 is passed straight to setCatContent.
        holder.imgCat.setCatContent(context.getResources().getString(R.string.checkint_prompt), Gravity.START | Gravity.CENTER_VERTICAL, 5);
        // A new handler replaces the old one on each bind, so a recycled holder keeps only one.
        holder.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.listener != null) {
                    holder.listener.refreshHeader();
                }
            }
        });
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the provider
     * that created it.
     */
    public class VerifyEmptyVH extends CommonVh {
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.img_cat)
        CatContentView imgCat;

        ProjectDetailLoveNewActivity.CardActionListener listener;

        public VerifyEmptyVH(View itemView) {
            super(itemView);
        }

        public VerifyEmptyVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            // The listener is null unless the adapter's listener implements CardActionListener,
            // and the tap is then ignored.
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
        }
    }
}
