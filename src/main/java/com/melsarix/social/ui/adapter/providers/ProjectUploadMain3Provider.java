/*
 * Supplies a list row that shows optional title, help link, tips, subtitle and icon above a
 * three-column grid of images, and validates that grid. onCreateViewHolder inflates the row and
 * builds the holder. The holder's constructor wires the help link to onCardToggled and gives the
 * grid an empty stand-by adapter. bind then copies card text into the views and swaps in the grid
 * adapter stored on the card itself, and check later asks that same stored adapter for the result.
 * The card's mAdapter is therefore the state shared between bind and check, and it exists only
 * after the card has been bound once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectUploadMain3Card;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogUtil;

public class ProjectUploadMain3Provider extends ProjectItemProvider<ProjectUploadMain3Card, ProjectUploadMain3Provider.ProjectUploadMain3VH> {

    /**
     * The listener reaches the holders as mOnItemClickListener and serves row clicks, help-link
     * toggles and grid image clicks alike.
     */
    public ProjectUploadMain3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectUploadMain3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Only the most recently created holder is kept; check() consults the card's own adapter.
        vh = new ProjectUploadMain3VH(inflater.inflate(R.layout.item_project_edit_main_upload3, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(ProjectUploadMain3VH holder, ProjectUploadMain3Card data) {
        super.onBindViewHolder(holder, data);
    }

    @Override
    public ProjectFilter check(ProjectUploadMain3Card data) {
        // Before the card has been bound there is nothing to validate, so the card passes.
        if(data.mAdapter != null)
            return data.mAdapter.check();
        return new ProjectFilter(true);
    }

    /**
     * Null until onCreateViewHolder first runs.
     */
    public ProjectUploadMain3VH vh;

    /**
     * An inner class so that its constructor and listeners can read the enclosing provider's
     * mOnItemClickListener.
     */
    public class ProjectUploadMain3VH extends ProjectVH<ProjectUploadMain3Card, ProjectUploadMain3VH>{
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.tv_project_edit_subtitle)
        TextView tvProjectEditSubTitle;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.title)
        LinearLayout llTitle;

        @BindView(R.id.tv_tip_top)
        TextView tvTipTop;
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom;

        public ProjectCardAdapter mAdapter;

        public ProjectUploadMain3VH(View itemView) {
            // The base constructor runs ButterKnife.bind, so tvProjectEditAsy and rvImage are
            // already set when the lines below use them.
            super(itemView, mOnItemClickListener);
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A toggle is reported only when the listener is a ProjectCardView; any other
                    // listener makes the help link do nothing.
                    if (getOuterProvider().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuterProvider().mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
            // Three columns, so for example seven images fill rows of 3, 3 and 1.
            rvImage.setLayoutManager(new GridLayoutManager(rvImage.getContext(),3));
            rvImage.setHasFixedSize(true);
            // This adapter is never filled with images here; bind replaces it with the card's own
            // adapter.
            mAdapter = new ProjectCardAdapter(rvImage.getContext());
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            rvImage.setAdapter(mAdapter);
        }

        /**
         * Gives the anonymous listener a way to reach the provider, where a plain this would mean
         * the listener itself.
         */
        final ProjectUploadMain3Provider getOuterProvider() {
            return ProjectUploadMain3Provider.this;
        }

        @Override
        public void collect(ProjectUploadMain3Card card) {

        }

        @Override
        public void bind(ProjectUploadMain3Card card) {
            // Each optional section follows one rule: non-empty text shows it, while null or ""
            // sets it GONE so it takes no space in the row.
            if (!TextUtils.isEmpty(card.title)) {
                llTitle.setVisibility(View.VISIBLE);
                tvProjectEditLabel.setText(card.title);
            } else {
                llTitle.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.help)) {
                // setFlags replaces every paint flag with underline alone, which also clears
                // anti-aliasing, so the next line turns that back on.
                tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvProjectEditAsy.getPaint().setAntiAlias(true);
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(card.help);
            }else{
                tvProjectEditAsy.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.tipTop)){
                tvTipTop.setText(card.tipTop);
                tvTipTop.setVisibility(View.VISIBLE);
            }else{
                tvTipTop.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.tipBottom)){
                tvTipBottom.setText(card.tipBottom);
                tvTipBottom.setVisibility(View.VISIBLE);
            }else{
                tvTipBottom.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.subTitle)) {
                tvProjectEditSubTitle.setVisibility(View.VISIBLE);
                tvProjectEditSubTitle.setText(card.subTitle);
            }else{
                tvProjectEditSubTitle.setVisibility(View.GONE);
            }

            // 0 stands for no drawable; any other value is used as a background resource id.
            if(card.icon != 0) {
                ivProjectEditIcon.setBackgroundResource(card.icon);
                ivProjectEditIcon.setVisibility(View.VISIBLE);
            }else{
                ivProjectEditIcon.setVisibility(View.GONE);
            }

            // The card keeps its own grid adapter, created on first bind; later binds, including
            // after recycling, reattach it instead of adding its images again, which keeps the grid
            // from filling up with duplicates.
            if(baseCard instanceof ProjectUploadMain3Card){
                if(((ProjectUploadMain3Card) baseCard).mAdapter == null){
                    ProjectCardAdapter adapter = new ProjectCardAdapter(rvImage.getContext());
                    adapter.setOnItemClickListener(mOnItemClickListener);
                    // Images are copied only when the adapter is created, so later changes to
                    // card.cards do not reach a card that is already bound.
                    adapter.addAll(card.cards);
                    ((ProjectUploadMain3Card) baseCard).mAdapter = adapter;
                }
                mAdapter = ((ProjectUploadMain3Card) baseCard).mAdapter;
                rvImage.setAdapter(mAdapter);
            }

        }

        /**
         * Reports onCardCleared for this row's position, and only when the listener is a
         * ProjectCardView.
         */
        private void choosePicture() {
            if (mOnItemClickListener instanceof ProjectCardView) {
                ((ProjectCardView) mOnItemClickListener).onCardCleared(getAdapterPosition());
            }
        }

        /**
         * Shows msg in a dialog with one button; pressing it goes on to choosePicture.
         */
        private void onImageDialog(String msg) {
            DialogUtil.showH5ButtonDialog(itemView.getContext(), msg, "确定并上传", new ClickCallback() {
                @Override
                public void onClick() {
                    choosePicture();
                }
            });
        }
    }
}
