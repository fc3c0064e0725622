/*
 * Base holder for the project list rows: it binds views with ButterKnife, sizes each row to full
 * width and content height, applies per-card padding and margin before handing over to the
 * subclass bind, and can collapse a row to nothing. Both constructors call setSize before
 * ButterKnife.bind. That guarantees RecyclerView.LayoutParams on the item view, which setMargin
 * and setVisible cast to, and subclass constructors can use their bound fields right after super
 * returns. It also implements TextWatcher with empty callbacks that subclasses may override.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

public abstract class ProjectVH<C extends ProjectBaseCard, V extends ProjectVH> extends RecyclerView.ViewHolder implements TextWatcher {

    protected String tip;
    protected CardAdapter.OnItemClickListener onItemClickListener;
    /**
     * Public and not assigned in this class; the upload holders read it in their click handlers to
     * reach their card.
     */
    public ProjectBaseCard baseCard;

    public ProjectVH(View view) {
        super(view);
        setSize();
        ButterKnife.bind(this, view);
    }

    /**
     * Padding and margin are applied only when non-null, so a recycled row keeps the previous
     * card's padding or margin when the new card has none. The subclass bind always runs last.
     */
    public void bind(V holder, C data) {
        if(data.padding != null){
            // Each side goes through DisplayUtils.dp2px against this holder's context before being
            // set on the row.
            holder.itemView.setPadding(DisplayUtils.dp2px(itemView.getContext(), data.padding.left), DisplayUtils.dp2px(itemView.getContext(), data.padding.top),
                    DisplayUtils.dp2px(itemView.getContext(), data.padding.right), DisplayUtils.dp2px(itemView.getContext(), data.padding.bottom));
        }
        if(data.margin != null){
            setMargin(data.margin);
        }
        bind(data);
    }

    protected void setPadding(ProjectBaseCard.Padding data){

    }

    protected abstract void bind(C card);

    /**
     * Default size: as wide as the list and as tall as the row's content.
     */
    protected void setSize() {
        setSize(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Hiding sets the row GONE and shrinks its params to 0 by 0 so it leaves no gap, while showing
     * restores full width and content height, not any size set earlier through setSize.
     */
    public void setVisible(boolean isVisible) {
        if (itemView != null) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                lp.height = 0;
                lp.width = 0;
            }
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * Creates params when the view has none; otherwise it writes them back only when width or
     * height actually changed, so an unchanged size causes no new setLayoutParams call.
     */
    public void setSize(int width, int height) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        } else if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * All four margins are overwritten, each converted through DisplayUtils.dp2px, and the cast
     * relies on the params that setSize put in place.
     */
    private void setMargin(ProjectBaseCard.Margin data) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dp2px(itemView.getContext(), data.left);
        layoutParams.rightMargin = DisplayUtils.dp2px(itemView.getContext(), data.right);
        layoutParams.bottomMargin = DisplayUtils.dp2px(itemView.getContext(), data.bottom);
        layoutParams.topMargin = DisplayUtils.dp2px(itemView.getContext(), data.top);
        itemView.setLayoutParams(layoutParams);
    }


    protected void onCreateDialog(int id) {
    }

    /**
     * Same setup as the one-argument constructor, plus a row click listener that keeps the given
     * listener for subclasses to use.
     */
    public ProjectVH(View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        setSize();
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped while getAdapterPosition is negative, as it is when the
                // holder has no current position in the adapter.
                if (onItemClickListener != null && getAdapterPosition() >= 0) {
                    onItemClickListener.onItemOnclick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Lets a subclass copy values from its views back into the card; both upload holders leave the
     * card unchanged.
     */
    protected abstract void collect(C card);

    /**
     * The three TextWatcher callbacks are empty here, so a subclass need override only the ones it
     * uses.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
