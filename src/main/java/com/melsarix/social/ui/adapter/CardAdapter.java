package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.CardProviderNames;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a list of cards. Each card's class name is looked up in the card table of
 * CardProviderNames; its index there is the view type, and the provider at the same index of the
 * provider list creates and fills the row. When a name stands twice in the table, the first entry
 * wins. A card that is not in the table, or whose provider can't be made, gets an empty row.
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemOnclick(int position);
    }

    /**
     * View type of a card without a provider.
     */
    private static final int TYPE_UNKNOWN = -1;

    private static final List<String> CARD_NAMES = new ArrayList<>();
    private static final List<String> PROVIDER_NAMES = new ArrayList<>();

    static {
        new CardProviderNames().registerCardProviders(CARD_NAMES, PROVIDER_NAMES);
    }

    protected Context mContext;
    protected List<BaseCard> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Providers made so far, by view type. Each gets the listener that is set when it is made.
     */
    private final Map<Integer, ItemViewProvider> mProviders = new HashMap<>();
    /**
     * Card class names served by providers handed in through setWIthoutProvider instead of the
     * table; their view types follow the table's, in the order they were handed in.
     */
    private final List<String> mExtraCardNames = new ArrayList<>();
    private final Map<Integer, ItemViewProvider> mExtraProviders = new HashMap<>();

    public CardAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Providers hold the listener they were made with, so later ones are made with this one.
        mProviders.clear();
    }

    @Override
    public int getItemViewType(int position) {
        String name = mList.get(position).getClass().getName();
        int index = CARD_NAMES.indexOf(name);
        if (index < 0 && mExtraCardNames.contains(name)) {
            return CARD_NAMES.size() + mExtraCardNames.indexOf(name);
        }
        return index;
    }

    /**
     * Uses a provider the caller made (and set up) for the cards of the type it is declared for,
     * without a table entry, e.g. a provider whose row is a view the caller already holds.
     */
    public void setWIthoutProvider(ItemViewProvider provider) {
        Class<?> cardClass = (Class<?>) ((ParameterizedType) provider.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        String name = cardClass.getName();
        if (!mExtraCardNames.contains(name)) {
            mExtraCardNames.add(name);
        }
        mExtraProviders.put(CARD_NAMES.size() + mExtraCardNames.indexOf(name), provider);
    }

    /**
     * @return the provider of the view type, or null when there is none
     */
    public ItemViewProvider getProviderByViewType(int viewType) {
        if (mExtraProviders.containsKey(viewType)) {
            return mExtraProviders.get(viewType);
        }
        if (viewType < 0 || viewType >= PROVIDER_NAMES.size()) {
            return null;
        }
        if (mProviders.containsKey(viewType)) {
            return mProviders.get(viewType);
        }
        ItemViewProvider provider = null;
        try {
            provider = (ItemViewProvider) Class.forName(PROVIDER_NAMES.get(viewType))
                    .getConstructor(OnItemClickListener.class)
                    .newInstance(mOnItemClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mProviders.put(viewType, provider);
        return provider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewProvider provider = getProviderByViewType(viewType);
        if (provider == null) {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return provider.onCreateViewHolder(mInflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewProvider provider = getProviderByViewType(getItemViewType(position));
        if (provider != null) {
            provider.onBindViewHolder(holder, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /** Null for a position the list doesn't hold (the detail pages' scroll listeners ask before any card came). */
    public BaseCard getItem(int position) {
        return mList != null && position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public List<BaseCard> getData() {
        return mList;
    }

    public List<BaseCard> getList() {
        return mList;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void add(BaseCard card) {
        mList.add(card);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * @param sort true puts the card after the last card whose sort is not greater than its own
     */
    public void add(BaseCard card, boolean sort) {
        if (!sort) {
            add(card);
            return;
        }
        int index = mList.size();
        while (index > 0 && mList.get(index - 1).compareTo(card) > 0) {
            index--;
        }
        mList.add(index, card);
        notifyItemInserted(index);
    }

    public void addAll(List<? extends BaseCard> cards) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(cards);
        notifyItemRangeInserted(start, cards.size());
    }

    /**
     * @param sort true puts each card as add(card, true) does
     */
    public void addAll(List<? extends BaseCard> cards, boolean sort) {
        if (!sort) {
            addAll(cards);
            return;
        }
        for (BaseCard card : cards) {
            add(card, true);
        }
    }

    public void removeAll(List<? extends BaseCard> cards) {
        mList.removeAll(cards);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /** A card with cardId 0 has no id of its own, so it is never taken as one already held. */
    public boolean contains(int cardId) {
        return cardId != 0 && findIndexByCardId(cardId) >= 0;
    }

    /**
     * @return the index of the first card with this cardId, or -1
     */
    public int findIndexByCardId(int cardId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mList.get(i).cardId == cardId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the first card with this cardId, or null
     */
    public BaseCard findBaseCardByCardId(int cardId) {
        int index = findIndexByCardId(cardId);
        return index < 0 ? null : mList.get(index);
    }

    /**
     * @return the first card that is an instance of clazz, or null
     */
    public BaseCard findBaseCardIndexByClazz(Class<?> clazz) {
        for (int i = 0; i < getItemCount(); i++) {
            if (clazz.isInstance(mList.get(i))) {
                return mList.get(i);
            }
        }
        return null;
    }

    /**
     * Removes the first card with this cardId, if there is one.
     */
    public void removeFirstItemViewByCardId(int cardId) {
        int index = findIndexByCardId(cardId);
        if (index >= 0) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }
}
