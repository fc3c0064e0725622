/*
 * Maps each item model subclass to a view type from 0 to 5 and creates the matching holder for an
 * Activity context. Every new holder's event ids go into viewHolderByType and are appended to
 * types, so dispatch can hand an id to the holder that declared it. Binding stores the model in
 * the holder and links the model back to it. The adapter also implements EventDispatcher, so
 * callers can use getIds to learn which ids it accepts.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.bean.range.EventDispatcher;

import java.util.List;

public class VerifyItemAdapter extends RecyclerView.Adapter implements EventDispatcher {

    /**
     * Must be assigned before the adapter is used, together with viewHolderByType and viewHolders;
     * nothing here creates them.
     */
    public List<ItemModel> items;

    /**
     * Every event id of every created holder, in creation order, with duplicates kept.
     */
    protected int[] types;
    protected SparseArray<ItemViewHolder>viewHolderByType;
    protected List<ItemViewHolder> viewHolders;

    @Override
    public int getItemViewType(int position) {
        // -1 is returned for a position past the end or for a model of an unlisted type, and
        // createItemViewHolder makes no holder for it.
        int viewType = -1;
        if (position < items.size()) {
            ItemModel model = items.get(position);
            if (model instanceof CollectionViewHolder.CollectionItem) {
                viewType = 0;
            } else if (model instanceof BeneficiaryViewHolder.BeneficiaryItem) {
                viewType = 1;
            } else if (model instanceof BankcardViewHolder.BankcardItem) {
                viewType = 2;
            } else if (model instanceof ReportViewHolder.ReportItem) {
                viewType = 3;
            } else if (model instanceof PurposeViewHolder.PurposeItem) {
                viewType = 4;
            } else if (model instanceof OrganizationViewHolder.OrganizationItem) {
                viewType = 5;
            }
        }
        return viewType;
    }

    public static class ItemViewHolder <M extends ItemModel>extends RecyclerView.ViewHolder implements EventDispatcher {
        M item;

        public ItemViewHolder(View v) {
            super(v);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so every row fills the
            // list's width.
            v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }

        protected void bind(M item, int position, VerifyItemAdapter adapter) {
            this.item = item;
            // Back-link from model to holder, rewritten on every bind, so a model points at the
            // last holder that showed it.
            item.holder = this;
        }

        @Override
        public int[] getIds() {
            // null means the holder takes no events; createItemViewHolder then skips registration.
            return null;
        }

        @Override
        public void dispatch(int what, Object... params) {

        }
    }

    /**
     * synchronized together with getIds, so a reader never sees types while it is being replaced.
     */
    public synchronized ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = null;
        Context context = parent.getContext();
        if (viewType == 0) {
            // Holders need an Activity; with any other context no holder is made and null is
            // returned.
            if (context instanceof Activity) {
                viewHolder = new CollectionViewHolder((Activity)context);
            }
        } else if (viewType == 3) {
            if (context instanceof Activity) {
                viewHolder = new ReportViewHolder((Activity)context);
            }
        } else if (viewType == 5) {
            if (context instanceof Activity) {
                viewHolder = new OrganizationViewHolder((Activity)context);
            }
        } else if (viewType == 4) {
            if (context instanceof Activity) {
                viewHolder = new PurposeViewHolder((Activity)context);
            }
        } else if (viewType == 1) {
            if (context instanceof Activity) {
                viewHolder = new BeneficiaryViewHolder((Activity)context);
            }
        } else if (viewType == 2) {
            if (context instanceof Activity) {
                viewHolder = new BankcardViewHolder((Activity)context);
            }
        }
        if (viewHolder != null) {
            int[] ids = viewHolder.getIds();
            if (ids != null) {
                // route each event id of the holder to it and collect all ids
                for (int i : ids) {
                    // A later holder with the same id replaces the earlier one in the map.
                    viewHolderByType.put(i, viewHolder);
                }

                if (types == null) {
                    // The holder's array itself is kept, not a copy.
                    types = ids;
                } else {
                    // Grows by copying: 3 existing ids and 2 new ones give a 5-slot array with the
                    // new ids at indexes 3 and 4.
                    int[] src = types, dst = new int[src.length + ids.length];
                    System.arraycopy(src, 0, dst, 0, src.length);
                    System.arraycopy(ids, 0, dst, src.length, ids.length);
                    types = dst;

                }
            }
            // Kept even when the holder has no ids.
            viewHolders.add(viewHolder);

        }
        return viewHolder;
    }

    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        ItemModel item = getItem(position);
        if (item != null) {
            viewHolder.bind(item, position, this);
        }
    }

    public ItemModel getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public static abstract class ItemModel<H extends ItemViewHolder> {
        protected int index, count;
        protected H holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public synchronized int[] getIds() {
        return types;
    }

    @Override
    public void dispatch(int what, Object... params) {
        // Ids that no holder registered are ignored.
        ItemViewHolder holder = viewHolderByType.get(what);
        if (holder != null) {
            holder.dispatch(what, params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }
}
