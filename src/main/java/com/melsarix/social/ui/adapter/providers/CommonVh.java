/*
 * Base view holder shared by the card providers. Its constructor binds the annotated view fields
 * and can wire a whole-row click that reports the adapter position. It also keeps the last bound
 * card and can collapse or restore the row. Subclasses pass the provider's listener through the
 * two-argument constructor.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class CommonVh<T extends BaseCard> extends RecyclerView.ViewHolder {

    protected T baseCard;

    public CommonVh(View itemView) {
        super(itemView);
        // Binding runs inside the base constructor, so subclass view fields are already set when a
        // subclass constructor body runs; an initializer on those fields would run afterwards and
        // overwrite them.
        ButterKnife.bind(this, itemView);
    }

    public CommonVh(final View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
        this(itemView);
        if (onItemClickListener == null) {
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() returns -1 (NO_POSITION) while the holder is being removed
                // or awaits layout, so such clicks are dropped.
                if (onItemClickListener != null && getAdapterPosition() >= 0) {
                    onItemClickListener.onItemOnclick(getAdapterPosition());
                }
            }
        });
    }

    public void bind(T baseCard) {
        this.baseCard = baseCard;
    }

    public void setVisible(boolean show) {
        View itemView = this.itemView;
        if (itemView != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (show) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Hiding zeroes the size as well as setting GONE so the row takes no space in the
                // list; showing restores a full-width row whose height follows its content.
                itemView.setVisibility(View.GONE);
                params.width = 0;
                params.height = 0;
            }
            itemView.setLayoutParams(params);
        }
    }
}
