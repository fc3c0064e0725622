/*
 * Extends CardAdapter for lists of project cards and routes per-card work to the
 * ProjectItemProvider that renders each card. check asks each provider to validate its card and
 * returns the first filter marked not visible. collects and onViewRecycled have providers gather
 * input from a card's view holder. The find methods look cards up by request code, class or
 * cardId.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;

import java.util.List;

public class ProjectCardAdapter extends CardAdapter {
    public ProjectCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void addAll(List datas) {
        // Keeps the passed list itself as the backing list, replacing any earlier one rather than
        // appending; no change notification is sent.
        mList = datas;
    }

    public ProjectFilter check() {
        if (mList != null) {
            for (BaseCard baseCard : mList) {
                // indexOf finds the first equal element, so a card that appears twice uses the
                // view type of its first position.
                int viewType = getItemViewType(mList.indexOf(baseCard));
                ItemViewProvider mItemProvider = getProviderByViewType(viewType);
                // A card without a provider ends the whole check with null, even if later cards
                // would fail validation.
                if (mItemProvider == null) {
                    return null;
                }
                if (!(mItemProvider instanceof ProjectItemProvider) || !(baseCard instanceof ProjectBaseCard)) {
                    continue;
                }
                ProjectItemProvider itemProvider = (ProjectItemProvider) mItemProvider;
                ProjectFilter filter = itemProvider.check((ProjectBaseCard) baseCard);
                if (filter != null && !filter.visible) {
                    return filter;
                }
            }
        }

        // An empty or null list, or one where every provider passes, yields a visible filter.
        return new ProjectFilter(true);
    }

    public void collects() {
        if (mList == null) {
            return;
        }

        for (BaseCard baseCard : mList) {
            if (baseCard instanceof ProjectBaseCard) {
                ProjectBaseCard projectCard = (ProjectBaseCard) baseCard;
                // Only cards that still hold a view holder are collected, and collect gets the
                // holder stored on the card.
                if (projectCard.checkViewHolder()) {
                    int viewType = getItemViewType(mList.indexOf(baseCard));
                    ItemViewProvider mItemProvider = getProviderByViewType(viewType);
                    // A missing provider stops the loop, so later cards are not collected.
                    if (mItemProvider == null) {
                        return;
                    }
                    if (mItemProvider instanceof ProjectItemProvider) {
                        ProjectItemProvider itemProvider = (ProjectItemProvider) mItemProvider;
                        itemProvider.collect(projectCard, projectCard.viewHolder);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.getAdapterPosition();
        // A holder no longer tied to an adapter position has no card to collect into, so nothing
        // is done.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int viewType = getItemViewType(position);
        ItemViewProvider provider = getProviderByViewType(viewType);
        if (provider == null) {
            return;
        }
        if (provider instanceof ProjectItemProvider &&
                getItem(position) instanceof ProjectBaseCard) {
            ProjectItemProvider itemProvider = (ProjectItemProvider) provider;
            // Input is collected from the holder before RecyclerView reuses it for another card.
            itemProvider.collect((ProjectBaseCard) getItem(position), holder);
        }
    }

    /**
     * @param requestCode 请求码
     * @return 返回列表元素 包含 requestCode 等于入参的卡片， 如果未找到返回 null
     */
    public synchronized ProjectBaseCard findBaseCardByRequestCode(int requestCode) {
        // Returns the first card whose requestCode matches; with duplicates, later matches are
        // never returned.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            BaseCard baseCard = get(i);
            if (baseCard != null && baseCard instanceof ProjectBaseCard && requestCode == ((ProjectBaseCard) baseCard).requestCode) {
                return (ProjectBaseCard) mList.get(i);
            }
        }
        return null;
    }

    /**
     * @return 返回列表元素中 clazz 类的子孙实例的卡片， 如果未找到返回 null
     */
    @Override
    public synchronized ProjectBaseCard findBaseCardIndexByClazz(Class<?> clazz) {
        if (mList == null) {
            return null;
        }

        for (BaseCard card : mList) {
            // Matches clazz or any subclass of it, and the first such project card in list order
            // wins.
            if (clazz.isAssignableFrom(card.getClass()) && card instanceof ProjectBaseCard) {
                return (ProjectBaseCard) card;
            }
        }

        return null;
    }

    /**
     * @return 返回列表元素 包含 cardId 等于入参的卡片， 如果未找到返回 null
     */
    @Override
    public synchronized ProjectBaseCard findBaseCardByCardId(int cardId) {
        // The loop stops with null at the first null card. Cards that are not a ProjectBaseCard
        // are skipped. Matches after a null card are never reached.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            BaseCard baseCard = get(i);
            if (baseCard == null) {
                return null;
            }

            if (!(baseCard instanceof ProjectBaseCard)) {
                continue;
            }

            if (cardId == baseCard.cardId) {
                return (ProjectBaseCard) mList.get(i);
            }
        }

        return null;
    }

    /**
     * @param pos index
     * @return 返回列表元素 pos 位置， 如果不存在返回 null
     */
    private synchronized BaseCard get(int pos) {
        // Indices at or beyond the item count give null instead of throwing.
        return pos < getItemCount() ? mList.get(pos) : null;
    }
}
