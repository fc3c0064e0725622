/*
 * Shows a tag picker as a RecyclerView list of header, group title, tag item and footer cards,
 * with each row's type taken from the card's cardType. Tapping a tag item flips its
 * TagBean.selected flag and adds the tag to selectedTags or removes it. refreshSelectState then
 * recomputes whether the footer's select button is enabled and rebinds the last row. Footer clicks
 * go to the OnTagActionListener, which can read the choices through getSelectedTags; the card list
 * is replaced only through addAll.
 */
package com.melsarix.social.ui.adapter.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.bean.card.LabelFooterCard;
import com.melsarix.social.bean.card.LabelHeaderCard;
import com.melsarix.social.bean.card.LabelItemCard;
import com.melsarix.social.bean.card.LabelTitleCard;
import com.melsarix.social.bean.tag.TagBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GuideTagAdapter extends RecyclerView.Adapter {
    /**
     * refreshSelectState rebinds only the card at cards.size() - 1, so the footer card must sit at
     * the end of this list for its button to refresh.
     */
    private List<BaseSpanSizeCard> cards;
    private Context context;
    /**
     * Cached result of refreshSelectState, read each time the footer row is bound.
     */
    private boolean hasEnoughTags = false;
    /**
     * Holds tags in tap order; they are the same TagBean objects the cards hold, and
     * getSelectedTags hands this list out directly.
     */
    private List<TagBean> selectedTags;
    private OnTagActionListener listener;

    public GuideTagAdapter(Context context) {
        this.context = context;
        cards = new ArrayList<>();
        selectedTags = new ArrayList<>();
    }

    public void addAll(List<BaseSpanSizeCard> cards) {
        this.cards.clear();
        this.cards.addAll(0, cards);
        notifyItemRangeInserted(0, cards.size());
    }

    public BaseSpanSizeCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each card's cardType must be 1003, 1004, 1005 or 1006, or onCreateViewHolder throws for
        // that row.
        return cards.get(position).cardType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch binds only when the holder class and the card class agree; a mismatch falls
        // through and leaves the recycled row showing its old content.
        if (holder instanceof ItemViewHolder) {
            if (cards.get(position) instanceof LabelItemCard) {
                ItemViewHolder h = (ItemViewHolder) holder;
                LabelItemCard card = (LabelItemCard) cards.get(position);
                if (card != null) {
                    TagBean item = card.tagBean;
                    boolean selected = item.selected;
                    // A selected tag shows as "#name" and an unselected one as the bare name, so a
                    // tag named travel reads "#travel" after it is tapped.
                    if (selected) {
                        h.tvLabel.setText("#" + card.tagBean.name);
                    } else {
                        h.tvLabel.setText(item.name);
                    }
                    h.tvLabel.setSelected(selected);
                }
                return;
            }
        } else if (holder instanceof TitleViewHolder) {
            if (cards.get(position) instanceof LabelTitleCard) {
                TitleViewHolder h = (TitleViewHolder) holder;
                LabelTitleCard card = (LabelTitleCard) cards.get(position);
                if (card != null) {
                    h.tvLabelTitle.setText(card.group);
                }
                return;
            }
        } else if (holder instanceof HeaderViewHolder) {
            if (cards.get(position) instanceof LabelHeaderCard) {
                HeaderViewHolder h = (HeaderViewHolder) holder;
                // Html.fromHtml parses the string resource, so markup inside it styles the header
                // text.
                h.tvLabelHeader.setText(Html.fromHtml(context.getString(R.string.recommend_label_select_title)));
                return;
            }
        } else if (holder instanceof FooterViewHolder) {
            if (cards.get(position) instanceof LabelFooterCard) {
                FooterViewHolder h = (FooterViewHolder) holder;
                // 只设置了btSelect是否enable
                h.btSelect.setEnabled(hasEnoughTags);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Maps view types to layouts: 1003 is the header, 1004 a group title, 1005 a tag item and
        // 1006 the footer.
        if (viewType == 1003) {
            View view = inflater.inflate(R.layout.layout_select_label_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1006) {
            View view = inflater.inflate(R.layout.layout_select_label_footer, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == 1004) {
            View view = inflater.inflate(R.layout.layout_select_label_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == 1005) {
            View view = inflater.inflate(R.layout.item_select_label, parent, false);
            return new ItemViewHolder(view);
        }
        // Any other type throws, so a new card type needs its own branch here.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    // The select button is enabled from five chosen tags on; the footer (last item) is refreshed around that threshold.
    private void refreshSelectState() {
        hasEnoughTags = !selectedTags.isEmpty() && (selectedTags.size() >= 5);
        // Sizes 4 and 5 cover both crossings of the threshold. Adding the fifth tag gives size 5
        // and enables the button; removing one of five gives size 4 and disables it. At 6 or at 2
        // the button state cannot have changed, so no rebind is done.
        if (!cards.isEmpty() && !selectedTags.isEmpty() && (selectedTags.size() >= 4) && (selectedTags.size() <= 5)) {
            notifyItemChanged(cards.size() - 1);
        }
    }

    public void setListener(OnTagActionListener listener) {
        this.listener = listener;
    }

    public interface OnTagActionListener {
        void onSkipClick();

        void onSelectClick();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label_header)
        TextView tvLabelHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_jump)
        TextView tvJump;
        @BindView(R.id.bt_select)
        Button btSelect;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btSelect.setOnClickListener(this);
            tvJump.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on both the button and the jump text are ignored.
            if (listener == null) {
                return;
            }
            int id = v.getId();
            // One click handler serves both views, so it dispatches on the clicked view's id.
            if (id == R.id.bt_select) {
                listener.onSelectClick();
            } else if (id == R.id.tv_jump) {
                listener.onSkipClick();
            }
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label_title)
        TextView tvLabelTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_label) {
                // The position is read at click time because the holder may since have been
                // rebound to another row; NO_POSITION means the item is being removed or is
                // waiting for layout.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Selecting also needs a listener; without one a tap leaves the tag and
                // selectedTags unchanged.
                if (listener == null) {
                    return;
                }
                BaseSpanSizeCard item = getItem(position);
                if (item instanceof LabelItemCard) {
                    TagBean tagBean = ((LabelItemCard) item).tagBean;
                    if (tagBean != null) {
                        boolean selected = tagBean.selected;
                        // The view state flips at once, then notifyItemChanged rebinds the row so
                        // its text gains or loses the "#" prefix.
                        tvLabel.setSelected(!selected);
                        tagBean.selected = !selected;
                        notifyItemChanged(position);
                        if (selected) {
                            // Removal matches by id rather than by reference and takes out every
                            // entry with that id, so no duplicate is left behind.
                            Iterator<TagBean> iterator = selectedTags.iterator();
                            while (iterator.hasNext()) {
                                TagBean bean = iterator.next();
                                if (bean.id == tagBean.id) {
                                    iterator.remove();
                                }
                            }
                            refreshSelectState();
                        } else {
                            selectedTags.add(tagBean);
                            refreshSelectState();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<TagBean> getSelectedTags() {
        return selectedTags;
    }
}
