/*
 * Shows a list of cards in a RecyclerView (a header, group titles and selectable tag labels),
 * where each card's cardType picks the holder and layout. Title rows show the card's group text,
 * and label rows show the tag name, prefixed with "#" when the tag is selected. Tapping a label
 * toggles its TagBean.selected flag in place. Selecting a label first clears every label with the
 * same property, so each property keeps at most one selected tag.
 */
package com.melsarix.social.ui.adapter.tag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.bean.card.LabelItemCard;
import com.melsarix.social.bean.card.LabelTitleCard;
import com.melsarix.social.bean.tag.TagBean;

import java.util.ArrayList;
import java.util.List;

public class PublishAddTagAdapter extends RecyclerView.Adapter {

    /**
     * The single source for count, view types and binding: position i is cards.get(i), and the
     * list starts empty.
     */
    private List<BaseSpanSizeCard> cards = new ArrayList<>();

    public interface PublishAddTagListener {


    }

    private PublishAddTagListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1003: header, 1004: label group title, 1005: label item
        if (viewType == 1003) {
            View view = inflater.inflate(R.layout.layout_publish_add_tag_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1004) {
            View view = inflater.inflate(R.layout.layout_select_label_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == 1005) {
            View view = inflater.inflate(R.layout.item_select_label, parent, false);
            return new ItemViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The card class is checked as well as the holder class; a card of another class at this
        // position leaves the holder unbound, with its old text still shown.
        if (holder instanceof ItemViewHolder) {
            if (cards.get(position) instanceof LabelItemCard) {
                ItemViewHolder cardHolder = (ItemViewHolder) holder;
                LabelItemCard card = (LabelItemCard) cards.get(position);
                if (card != null) {
                    boolean isSelected = card.tagBean.selected;
                    // For a selected tag named travel the label reads #travel; setSelected puts
                    // the view in the selected state, so state-dependent styling follows the flag.
                    if (isSelected) {
                        cardHolder.tvLabel.setText("#" + card.tagBean.name);
                    } else {
                        cardHolder.tvLabel.setText(card.tagBean.name);
                    }
                    cardHolder.tvLabel.setSelected(isSelected);
                }

            }
        } else if (holder instanceof TitleViewHolder) {
            if (cards.get(position) instanceof LabelTitleCard) {
                TitleViewHolder cardHolder = (TitleViewHolder) holder;
                LabelTitleCard card = (LabelTitleCard) cards.get(position);
                if (card != null) {
                    cardHolder.tvLabelTitle.setText(card.group);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each card's cardType must be one of the three values handled in onCreateViewHolder,
        // which throws for any other.
        return cards.get(position).cardType;
    }


    public BaseSpanSizeCard getCard(int position) {
        return cards.get(position);
    }

    /**
     * Has no bound views; the header layout is shown as inflated.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_label_title)
        TextView tvLabelTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_label)
        TextView tvLabel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the label text listens for clicks, not the whole row.
            tvLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_label) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                BaseSpanSizeCard card = getCard(position);
                if (card instanceof LabelItemCard) {
                    LabelItemCard itemCard = (LabelItemCard) card;
                    TagBean bean = itemCard.tagBean;
                    boolean isSelect = bean.selected;
                    // Deselecting changes just this tag, so rebinding one row is enough.
                    if (isSelect) {
                        tvLabel.setSelected(!isSelect);
                        bean.selected = !isSelect;
                        notifyItemChanged(position);
                    } else {
                        // Selecting clears every label that shares this card's property, this one
                        // included, and then sets this one. For example, with A and B under one
                        // property and A selected, tapping B clears A and selects B. The other
                        // changed rows sit at positions not tracked here, so the whole list is
                        // refreshed.
                        for (BaseSpanSizeCard baseSpanSizeCard : cards) {
                            if (baseSpanSizeCard instanceof LabelItemCard) {
                                LabelItemCard item = (LabelItemCard) baseSpanSizeCard;
                                if (item.property.equals(itemCard.property)) {
                                    item.tagBean.selected = false;
                                }
                            }
                        }
                        // The view is updated at once, before the full rebind redraws it from the
                        // flag.
                        tvLabel.setSelected(!isSelect);
                        bean.selected = !isSelect;
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
